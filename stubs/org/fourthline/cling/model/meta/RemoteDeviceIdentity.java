// Stand-in for Cling's RemoteDeviceIdentity (not served by any registry): a discovered device's UDN and description URL.
package org.fourthline.cling.model.meta;

import java.net.URL;

import org.fourthline.cling.model.types.UDN;

public class RemoteDeviceIdentity extends DeviceIdentity {
    private final URL descriptorURL;

    public RemoteDeviceIdentity(UDN udn, URL descriptorURL) {
        super(udn);
        this.descriptorURL = descriptorURL;
    }

    /** The LOCATION the device gave in its search response. */
    public URL getDescriptorURL() {
        return descriptorURL;
    }
}
