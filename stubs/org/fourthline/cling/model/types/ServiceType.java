// Stand-in for Cling's ServiceType (not served by any registry): a service type URN such as urn:schemas-upnp-org:service:AVTransport:1.
package org.fourthline.cling.model.types;

public final class ServiceType {
    private final String urn;

    public ServiceType(String urn) {
        this.urn = urn.trim();
    }

    /** The full URN, as SOAP action headers and namespaces need it. */
    @Override
    public String toString() {
        return urn;
    }
}
