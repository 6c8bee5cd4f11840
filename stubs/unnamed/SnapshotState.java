// Stand-in for a Compose snapshot state value.
package unnamed;

public class SnapshotState {
}
