// Stand-in for Connect SDK's Launcher capability (not served by any registry): launching, closing and listing apps.
package com.connectsdk.service.capability;

import com.connectsdk.core.AppInfo;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.sessions.LaunchSession;

import java.util.List;

public interface Launcher {
    interface AppLaunchListener extends ResponseListener<LaunchSession> {
    }

    interface AppListListener extends ResponseListener<List<AppInfo>> {
    }

    /** params is a JSONObject (sent as the app's launch params) or null. */
    void launchAppWithInfo(AppInfo appInfo, Object params, AppLaunchListener listener);

    void launchAppStore(String appId, AppLaunchListener listener);

    void closeApp(LaunchSession launchSession, ResponseListener<Object> listener);

    void getAppList(AppListListener listener);
}
