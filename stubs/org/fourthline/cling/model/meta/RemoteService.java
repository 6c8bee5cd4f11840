// Stand-in for Cling's RemoteService (not served by any registry): a service of a discovered device, with the URL its actions are posted to.
package org.fourthline.cling.model.meta;

import java.net.URI;

import org.fourthline.cling.model.types.ServiceId;
import org.fourthline.cling.model.types.ServiceType;

public class RemoteService extends Service {
    private final URI descriptorURI;
    private final URI controlURI;

    public RemoteService(ServiceType serviceType, ServiceId serviceId, URI descriptorURI, URI controlURI) {
        super(serviceType, serviceId);
        this.descriptorURI = descriptorURI;
        this.controlURI = controlURI;
    }

    /** The SCPDURL element as the description gave it. */
    public URI getDescriptorURI() {
        return descriptorURI;
    }

    /** The controlURL element, already resolved against the description's base URL. */
    public URI getControlURI() {
        return controlURI;
    }
}
