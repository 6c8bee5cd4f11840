// Stand-in for the library session engine: SessionController sends it its events.
package unnamed;

public interface SessionEngine {
    void dispatch(SessionEvent event);
}
