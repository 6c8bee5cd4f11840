// Stand-in for Cling's ServiceId (not served by any registry): a service id such as urn:upnp-org:serviceId:AVTransport.
package org.fourthline.cling.model.types;

public final class ServiceId {
    private final String id;

    public ServiceId(String id) {
        this.id = id.trim();
    }

    @Override
    public String toString() {
        return id;
    }
}
