/*
 * Handles the answer to a renderer's transport-info query. The reported state is stored on the
 * renderer, and DeviceManager is asked to refresh only when this renderer is the current device. A
 * failed query is only logged and leaves the earlier state in place.
 */
package unnamed;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.GetTransportInfo;
import org.fourthline.cling.support.model.TransportInfo;

/** Stores the renderer's transport state and hands it to DeviceManager when it is the current device. */
public final class TransportInfoCallback extends GetTransportInfo {
    public final KRendererDevice owner;

    public TransportInfoCallback(KRendererDevice owner, Service service) {
        super(service);
        this.owner = owner;
    }

    @Override
    public void received(ActionInvocation invocation, TransportInfo transportInfo) {
        // Stored even when this renderer is not the current device.
        owner.transportState = transportInfo.getCurrentTransportState().getValue();
        // Compared by identity, so only this exact renderer object counts as current.
        if (DeviceManager.getCurrentDevice() == owner) {
            DeviceManager.getInstance().updateTransportState();
        }
    }

    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        AppLogger.debug("KRenderer", owner.friendlyName + " getTransportInfo failed " + defaultMsg);
    }
}
