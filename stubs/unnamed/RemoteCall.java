// Stand-in for WhisperPlay's remote call: runs one request against a remote install service, failing with the given message.
package unnamed;

import java.util.concurrent.Callable;

public class RemoteCall implements Callable<Object> {
    public final int kind;
    public final RemoteInstallService service;
    public final RequestAction action;
    public final String errorMessage;

    public RemoteCall(int kind, RemoteInstallService service, RequestAction action, String errorMessage) {
        this.kind = kind;
        this.service = service;
        this.action = action;
        this.errorMessage = errorMessage;
    }

    @Override
    public Object call() throws Exception {
        try {
            return action.perform(service);
        } catch (Exception e) {
            throw new Exception(errorMessage, e);
        }
    }
}
