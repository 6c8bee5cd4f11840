/*
 * Sends a UPnP AVTransport Play action for a renderer and logs the outcome with the device's
 * friendly name. On failure it asks the owner to play again with a smaller retry count.
 */
package unnamed;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.Play;

public final class RetryPlayCallback extends Play {

    public final KRendererDevice owner;
    public final int retriesLeft;

    public RetryPlayCallback(KRendererDevice kRendererDevice, Service service, int i) {
        super(service);
        this.owner = kRendererDevice;
        this.retriesLeft = i;
    }

    @Override
    public final void failure(ActionInvocation actionInvocation, UpnpResponse upnpResponse, String str) {
        // Logs null in place of the details when no response came back.
        Strings2.appendAndLog(new StringBuilder().append(this.owner.device.getDetails().getFriendlyName()).append(" play failed UpnpResponse ").append(upnpResponse != null ? upnpResponse.getResponseDetails() : null).append(" defaultMsg "), str, "KRenderer");
        int i = this.retriesLeft;
        // Zero requests no further attempt. Otherwise the count passed on is one less than this
        // one.
        if (i > 0) {
            KRendererDevice.playTrack(this.owner, i - 1);
        }
    }

    @Override
    public final void success(ActionInvocation actionInvocation) {
        super.success(actionInvocation);
        AppLogger.log("KRenderer", this.owner.device.getDetails().getFriendlyName() + " play success");
    }
}
