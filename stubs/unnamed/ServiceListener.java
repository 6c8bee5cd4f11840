// Stand-in for WhisperLink's registrar callback: told about remote services appearing and going away.
package unnamed;

public interface ServiceListener {
    void onDiscoveryComplete(String excludedService);

    void onSearchComplete(String excludedService);

    ConnectionRequest getDescription();

    void onServiceAdded(Device device, ConnectionRequest description, String channel);

    void onServiceRemoved(Device device, ConnectionRequest description, String channel);

    DataProcessor createProcessor();
}
