// Stand-in for WhisperLink's Registrar service interface (Thrift Iface).
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;

public interface ServiceRegistrarApi {
    void searchServices(ConnectionRequest callback, List explorerIds, boolean clearCache) throws TException;

    void addListener(DeviceCallback listener);

    Device getDevice(String uuid) throws TException;

    void deregisterService(ConnectionRequest description);

    DeviceInfo getDeviceInfo(String uuid);

    List getServicesOnDevice(Device device);

    ArrayList getDeviceStoreList();

    ArrayList findServices(DescriptionFilter filter) throws TException;

    DeviceCallback registerCallback(String suffix, String interfaceId, int accessLevel, short version, int security);

    void onListenerRemoved(DeviceCallback listener);

    ArrayList getExplorers();

    ArrayList findDevices(DescriptionFilter filter);
}
