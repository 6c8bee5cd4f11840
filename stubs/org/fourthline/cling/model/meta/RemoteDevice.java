// Stand-in for Cling's RemoteDevice (not served by any registry): a root device found on the network, built from its description.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.DeviceType;

public class RemoteDevice {
    private final RemoteDeviceIdentity identity;
    private final DeviceType type;
    private final DeviceDetails details;
    private final RemoteService[] services;

    public RemoteDevice(RemoteDeviceIdentity identity, DeviceType type, DeviceDetails details,
            RemoteService[] services) {
        this.identity = identity;
        this.type = type;
        this.details = details;
        this.services = services.clone();
    }

    public RemoteDeviceIdentity getIdentity() {
        return identity;
    }

    /** Null when the description names no deviceType. */
    public DeviceType getType() {
        return type;
    }

    public DeviceDetails getDetails() {
        return details;
    }

    public RemoteService[] getServices() {
        return services.clone();
    }

    @Override
    public String toString() {
        return "RemoteDevice " + identity.getUdn() + " at " + identity.getDescriptorURL();
    }
}
