// Stand-in for Cling's DeviceType (not served by any registry): a device type URN such as urn:schemas-upnp-org:device:MediaRenderer:1.
package org.fourthline.cling.model.types;

public final class DeviceType {
    private final String urn;
    private final String type;

    /** For "urn:NAMESPACE:device:TYPE:VERSION" the type is TYPE; any other text is its own type. */
    public DeviceType(String urn) {
        this.urn = urn.trim();
        String[] parts = this.urn.split(":");
        this.type = parts.length >= 5 && parts[0].equalsIgnoreCase("urn") && parts[2].equals("device")
                ? parts[3] : this.urn;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return urn;
    }
}
