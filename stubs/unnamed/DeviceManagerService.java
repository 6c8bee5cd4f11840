// Stand-in for WhisperLink's DeviceManager system service; its calls are served by TaggedHolder2 kind 10.
package unnamed;

import java.util.ArrayList;

public class DeviceManagerService extends Service2 {
    private static final ConnectionRequest DESCRIPTION = new ConnectionRequest();

    static {
        DESCRIPTION.sid = "amzn.dmgr";
        DESCRIPTION.accessLevel = 3;
        DESCRIPTION.version = 1;
    }

    public final DiscoveryManager2 discoveryManager;

    public DeviceManagerService(DiscoveryManager2 discoveryManager) {
        this.discoveryManager = discoveryManager;
    }

    @Override
    public ConnectionRequest getCallbackDescription() {
        return DESCRIPTION;
    }

    @Override
    public ProtocolProcessor getListenerFactory() {
        return new TaggedHolder2(this, 10);
    }

    /** The stand-in registers no local service under any sid. */
    public ConnectionRequest getLocalService(String sid) {
        return null;
    }

    /** Answers an exchange with the local device and no services. */
    public DeviceServicesRequest resolveServices(DeviceServicesRequest request, String deviceId) {
        DeviceServicesRequest result = new DeviceServicesRequest();
        result.device = StringUtils2.getLocalDevice();
        return result;
    }

    public void onServicesFound(Device device, ArrayList services, String sourceId) {
    }

    public void onServicesLost(Device device, ArrayList services, String sourceId) {
    }

    public DataExporter getDataExporter(String sid) {
        return new DataExporter();
    }
}
