// Stand-in for WhisperLink's group of services started together.
package unnamed;

import java.util.List;

public class ServiceGroup {
    public final List services;
    public int timeout;
    public String name;

    public ServiceGroup(List services) {
        this.services = services;
    }
}
