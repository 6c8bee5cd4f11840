package unnamed;

import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;

/** Result of opening the receiver app's page in the TV's app store. */
public final class AppStoreListener implements Launcher.AppLaunchListener {
    @Override
    public void onSuccess(LaunchSession session) {
        AppLogger.log("ConnectSDKRenderer", "launchAppStore success");
    }

    @Override
    public void onError(ServiceCommandError error) {
        AppLogger.log("ConnectSDKRenderer", "launchAppStore failed " + error.getMessage());
    }
}
