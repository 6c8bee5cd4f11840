// Stand-in for a bundled library's state handle.
package unnamed;

public interface StateHandle {
}
