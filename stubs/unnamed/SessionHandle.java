// Stand-in for a piece of a bundled library: a session.
package unnamed;

public interface SessionHandle {
    SessionState state();
}
