// Stand-in for WhisperLink's ServiceDiscovery system service.
package unnamed;

public class ServiceDiscovery extends Service2 {
    private static final ConnectionRequest DESCRIPTION = new ConnectionRequest();

    static {
        DESCRIPTION.sid = "amzn.discovery";
        DESCRIPTION.accessLevel = 3;
        DESCRIPTION.version = 1;
    }

    public final ServiceRegistrar registrar;
    public final TaggedHolder2 store;

    public ServiceDiscovery(ServiceRegistrar registrar, TaggedHolder2 store) {
        this.registrar = registrar;
        this.store = store;
    }

    @Override
    public ConnectionRequest getCallbackDescription() {
        return DESCRIPTION;
    }
}
