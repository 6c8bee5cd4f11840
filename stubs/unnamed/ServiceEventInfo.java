// Stand-in for JmDNS, which no registry here serves: the event of a resolved service: its name and description.
package unnamed;

public class ServiceEventInfo {
    public final String name;
    public final ServiceInfo info;

    public ServiceEventInfo(String name, ServiceInfo info) {
        this.name = name;
        this.info = info;
    }
}
