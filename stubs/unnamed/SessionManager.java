// Stand-in for a Google SDK's session manager: starts sessions and logs error codes.
package unnamed;

public class SessionManager {
    public Session startSession(int type) {
        return new Session();
    }

    public void logError(int code) {
    }

    public void report(int code) {
    }
}
