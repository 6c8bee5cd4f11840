// Stand-in for WhisperLink's external channel factory (one per transport such as inet).
package unnamed;

public interface TransportChannel {
    String getChannelId();

    ServerTransport open() throws Exception;

    ServerTransport openSecure() throws Exception;

    void onNetworkEvent(NetworkEvent event);

    void stop();
}
