// Stand-in for a Google SDK's timed session: started, failed and ended.
package unnamed;

public class Session {
    public void start() {
    }

    public void fail(Throwable error) {
    }

    public void end() {
    }
}
