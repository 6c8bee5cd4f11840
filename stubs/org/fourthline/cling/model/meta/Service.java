// Stand-in for Cling's Service (not served by any registry): a UPnP service, known by its type and id.
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.ServiceId;
import org.fourthline.cling.model.types.ServiceType;

public abstract class Service {
    private final ServiceType serviceType;
    private final ServiceId serviceId;

    protected Service(ServiceType serviceType, ServiceId serviceId) {
        this.serviceType = serviceType;
        this.serviceId = serviceId;
    }

    public ServiceType getServiceType() {
        return serviceType;
    }

    public ServiceId getServiceId() {
        return serviceId;
    }
}
