// Stand-in for Connect SDK's LaunchSession (not served by any registry): an app launched on a device service.
package com.connectsdk.service.sessions;

import com.connectsdk.service.DeviceService;

public class LaunchSession {
    private String appId;
    private DeviceService service;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public DeviceService getService() {
        return service;
    }

    public void setService(DeviceService service) {
        this.service = service;
    }
}
