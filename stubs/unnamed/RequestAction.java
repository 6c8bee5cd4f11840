// Stand-in for WhisperPlay's install request: the stand-in service has no connection to a Fire TV to send it on.
package unnamed;

public class RequestAction {
    public final int kind;

    public RequestAction(int kind) {
        this.kind = kind;
    }

    public Object perform(RemoteInstallService service) throws Exception {
        throw new IllegalStateException("no connection to the remote install service");
    }
}
