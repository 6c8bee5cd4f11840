package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The app's access to Firebase Remote Config, created on first use.
 */
public final class RemoteConfigHolder {
    public static RemoteConfigHolder instance;

    public final FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
}
