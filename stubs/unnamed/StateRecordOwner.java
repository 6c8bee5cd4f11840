// Stand-in for Compose runtime's StateObject: a state whose records a snapshot tracks.
package unnamed;

public interface StateRecordOwner {
}
