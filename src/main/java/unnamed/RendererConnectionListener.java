package unnamed;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.ConnectableDeviceListener;
import com.connectsdk.service.DeviceService;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.List;

/**
 * Connection events of an LG TV. appListState is 1 while the TV is connected; once it is, the
 * TV's app list tells whether the receiver app is installed.
 */
public final class RendererConnectionListener implements ConnectableDeviceListener {
    public final ConnectSdkRenderer renderer;

    public RendererConnectionListener(ConnectSdkRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void onDeviceReady(ConnectableDevice device) {
        AppLogger.log("ConnectSDKRenderer", "onDeviceReady " + device.getFriendlyName());
        renderer.appListState = 1;
        renderer.connectionState = 1;
        if (device.getLauncher() != null) {
            device.getLauncher().getAppList(new AppListCallback(renderer, null));
        }
    }

    @Override
    public void onDeviceDisconnected(ConnectableDevice device) {
        AppLogger.log("ConnectSDKRenderer", "onDeviceDisconnected " + device.getFriendlyName());
        renderer.appListState = 0;
        renderer.connectionState = 2;
    }

    @Override
    public void onPairingRequired(ConnectableDevice device, DeviceService service, DeviceService.PairingType pairingType) {
        AppLogger.log("ConnectSDKRenderer", "onPairingRequired " + device.getFriendlyName() + " " + pairingType);
    }

    @Override
    public void onCapabilityUpdated(ConnectableDevice device, List<String> added, List<String> removed) {
        AppLogger.debug("ConnectSDKRenderer", "onCapabilityUpdated " + device.getFriendlyName() + " added " + added);
    }

    @Override
    public void onConnectionFailed(ConnectableDevice device, ServiceCommandError error) {
        AppLogger.log("ConnectSDKRenderer", "onConnectionFailed " + device.getFriendlyName() + " " + error.getMessage());
        renderer.appListState = 2;
        renderer.connectionState = 2;
        renderer.lastError = error;
    }
}
