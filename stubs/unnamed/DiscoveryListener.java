// Stand-in for WhisperLink's Explorer (a discovery mechanism on one transport).
package unnamed;

public interface DiscoveryListener {
    String getName();

    String getTransportId();

    void clearDevices();

    void stop();

    void onNetworkEvent(NetworkEvent event);
}
