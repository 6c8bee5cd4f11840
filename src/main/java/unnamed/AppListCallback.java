/*
 * Completes a request for the TV's app list. On success the renderer picks the receiver app from
 * the list and, when a launch listener was given, launches it. On failure the error is logged and
 * handed to that listener.
 */
package unnamed;

import com.connectsdk.core.AppInfo;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.command.ServiceCommandError;

import java.util.List;

/** Looks for the receiver app in the TV's app list, then launches it when a launch waits for that. */
public final class AppListCallback implements Launcher.AppListListener {
    public final ConnectSdkRenderer renderer;
    public final Launcher.AppLaunchListener launchListener;

    public AppListCallback(ConnectSdkRenderer renderer, Launcher.AppLaunchListener launchListener) {
        this.renderer = renderer;
        this.launchListener = launchListener;
    }

    @Override
    public void onSuccess(List<AppInfo> apps) {
        ConnectSdkRenderer.selectReceiverApp(renderer, apps);
        // A null listener means the list was fetched only to select the app.
        if (launchListener != null) {
            renderer.launchReceiverApp(launchListener, 0);
        }
    }

    @Override
    public void onError(ServiceCommandError error) {
        AppLogger.log("ConnectSDKRenderer", "getAppList failed " + error.getMessage());
        if (launchListener != null) {
            launchListener.onError(error);
        }
    }
}
