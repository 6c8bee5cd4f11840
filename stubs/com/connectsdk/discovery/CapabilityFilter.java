// Stand-in for Connect SDK's CapabilityFilter (not served by any registry): a device passes when it has all listed capabilities.
package com.connectsdk.discovery;

import java.util.Collection;
import java.util.List;

public class CapabilityFilter {
    private final List<String> capabilities;

    public CapabilityFilter(List<String> capabilities) {
        this.capabilities = List.copyOf(capabilities);
    }

    boolean matches(Collection<String> deviceCapabilities) {
        return deviceCapabilities.containsAll(capabilities);
    }
}
