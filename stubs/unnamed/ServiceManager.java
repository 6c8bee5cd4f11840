// Stand-in for WhisperLink's service manager: starts and stops the services of a group.
package unnamed;

import java.util.List;

public class ServiceManager {
    public final ServiceGroup group;
    public ServiceRegistrar registrar;

    public ServiceManager(ServiceGroup group) {
        this.group = group;
    }

    public void start() {
        for (Object service : group.services) {
            ((Service2) service).start();
        }
    }

    public void stop() {
        List services = group.services;
        for (int i = services.size() - 1; i >= 0; i--) {
            ((Service2) services.get(i)).stop();
        }
    }
}
