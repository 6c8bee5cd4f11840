// Stand-in for a library state scope's idle state.
package unnamed;

public class NoOpState {
}
