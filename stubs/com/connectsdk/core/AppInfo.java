// Stand-in for Connect SDK's AppInfo (not served by any registry): an installed app's id.
package com.connectsdk.core;

public class AppInfo {
    private final String id;

    public AppInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
