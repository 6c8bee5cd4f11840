// Stand-in for WhisperLink's external channel factory (one per transport such as inet).
package unnamed;

public interface TransportChannel {
    String getChannelId();

    ServerTransport open() throws Exception;

    ServerTransport openSecure() throws Exception;

    void onNetworkEvent(NetworkEvent event);

    void stop();

    /** Whether the channel is up; no external channel connects here. */
    default boolean isConnected() {
        return false;
    }

    /** A transport over this channel to the request's route (external services). */
    default Transport createTransport(TransportRequest request) {
        return null;
    }

    /** A transport over this channel to the request's route (other services). */
    default Transport createTransportFallback(TransportRequest request) {
        return null;
    }

    /** The key a connection over this channel uses for the given route. */
    default String getRouteKey(Route route) {
        return null;
    }

    /** The channel's properties that associated channels are matched on. */
    default ChannelProperties getScheduler() {
        return null;
    }
}
