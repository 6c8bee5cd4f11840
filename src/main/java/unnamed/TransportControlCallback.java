package unnamed;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.Stop;

/**
 * Stop on a DLNA renderer. Action 0 stops before a new URI: the URI is set afterwards whether the
 * stop worked or not. Action 1 is a plain stop, whose value is the reason.
 */
public final class TransportControlCallback extends Stop {
    public final KRendererDevice owner;
    public final String value;
    public final int action;

    public TransportControlCallback(KRendererDevice owner, Service service, String value, int action) {
        super(service);
        this.owner = owner;
        this.value = value;
        this.action = action;
    }

    @Override
    public void success(ActionInvocation invocation) {
        super.success(invocation);
        AppLogger.debug("KRenderer", owner.friendlyName + " stop success");
        done();
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        AppLogger.debug("KRenderer", owner.friendlyName + " stop failed " + defaultMsg);
        done();
    }

    private void done() {
        if (action == 0) {
            owner.setTransportUri(20, value);
        } else {
            owner.queryTransportInfo();
        }
    }
}
