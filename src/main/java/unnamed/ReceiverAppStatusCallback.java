/*
 * Asks a DLNA renderer's AVTransport for its transport info and stores the answer on the renderer
 * device. A reply resets its service state to 0 and records the transport state string. The device
 * manager is told only when this renderer is the current device.
 */
package unnamed;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.avtransport.callback.GetTransportInfo;
import org.fourthline.cling.support.model.TransportInfo;

/** A DLNA renderer plays by itself, so an answering AVTransport means its "receiver app" is there. */
public final class ReceiverAppStatusCallback extends GetTransportInfo {
    public final KRendererDevice owner;

    public ReceiverAppStatusCallback(KRendererDevice owner, Service service) {
        super(service);
        this.owner = owner;
    }

    @Override
    public void received(ActionInvocation invocation, TransportInfo transportInfo) {
        owner.serviceState = 0;
        owner.transportState = transportInfo.getCurrentTransportState().getValue();
        if (DeviceManager.getCurrentDevice() == owner) {
            DeviceManager.getInstance().updateTransportState();
        }
    }

    /**
     * A failed query is only logged, so serviceState and transportState keep their previous
     * values.
     */
    @Override
    public void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg) {
        AppLogger.debug("KRenderer", owner.friendlyName + " receiver app status failed " + defaultMsg);
    }
}
