// Stand-in for Connect SDK's DLNAService (not served by any registry): marks a UPnP MediaRenderer.
package com.connectsdk.service;

import java.util.List;

/** The app calls no media commands on it, so it offers no capabilities. */
public final class DLNAService extends DeviceService {
    public DLNAService(String host) {
        super("DLNA", host, List.of());
    }
}
