// Stand-in for a piece of a bundled library: hands out the current session.
package unnamed;

public interface SessionSource {
    Object snapshot();
}
