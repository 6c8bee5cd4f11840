// Stand-in for WhisperLink's platform manager base: channels, features and the local device of this app's platform.
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;

public abstract class PlatformManager {
    protected static PlatformManager INSTANCE;

    /** Internal channel factories (ServiceBinder) by name. */
    public final HashMap services = new HashMap();
    /** External channel factories (TransportChannel) by id; none on this machine. */
    public final HashMap transports = new HashMap();
    /** Internal network listeners. */
    public final SyncHolder eventManager = new SyncHolder(new HashSet());
    /** Optional platform features by type; none on this machine. */
    private final HashMap features = new HashMap();
    public Device localDevice;
    private String appId;

    public static synchronized PlatformManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(PlatformContext context) {
        this.appId = context.appId;
        Device device = new Device();
        device.uuid = UUID.randomUUID().toString();
        device.friendlyName = android.os.Build.MODEL;
        this.localDevice = device;
        synchronized (PlatformManager.class) {
            INSTANCE = this;
        }
    }

    public abstract ServiceBinder resolveService(ConnectionRequest request, String name);

    public abstract void onNetworkEvent(NetworkEvent event);

    public synchronized void start() {
    }

    public synchronized void stop() {
    }

    public ServiceBinder getChannel(ConnectionRequest request, String name) {
        return resolveService(request, name);
    }

    public TransportChannel getChannel(String id) {
        return (TransportChannel) transports.get(id);
    }

    public boolean hasFeature(Class type) {
        return features.containsKey(type);
    }

    public Object getFeature(Class type) {
        return features.get(type);
    }

    public String getLocalAppId() {
        return appId;
    }

}
