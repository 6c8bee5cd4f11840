// Stand-in for Cling's DeviceIdentity (not served by any registry): what identifies a device, its UDN.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.UDN;

public class DeviceIdentity {
    private final UDN udn;

    public DeviceIdentity(UDN udn) {
        this.udn = udn;
    }

    public UDN getUdn() {
        return udn;
    }
}
