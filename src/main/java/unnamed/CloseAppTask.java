/*
 * Handles the reply to a close-app command sent to stop casting. Success and failure both log
 * under the same tag and then run the same reset of the renderer's session, started flag and
 * transport state. The device manager is asked to refresh only when this renderer is the current
 * device.
 */
package unnamed;

import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;

/** Result of closing the receiver app to stop casting: the renderer counts as stopped either way. */
public final class CloseAppTask implements ResponseListener<Object> {
    public final ConnectSdkRenderer renderer;
    public final int kind;

    public CloseAppTask(ConnectSdkRenderer renderer, int kind) {
        this.renderer = renderer;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        AppLogger.log("ConnectSDKRenderer", "closeApp success");
        stopped();
    }

    @Override
    public void onError(ServiceCommandError error) {
        AppLogger.log("ConnectSDKRenderer", "closeApp failed " + error.getMessage());
        stopped();
    }

    private void stopped() {
        renderer.launchSession = null;
        renderer.started = false;
        renderer.transportState = "STOPPED";
        // Resetting a renderer that is not current leaves the manager's shared transport state
        // untouched.
        if (DeviceManager.getCurrentDevice() == renderer) {
            DeviceManager.getInstance().updateTransportState();
        }
    }
}
