// Stand-in for WhisperLink's wrapper of an external server transport.
package unnamed;

public class TransportAdapter {
    public final ServerTransport transport;
    public final String channel;
    public final boolean secure;

    public TransportAdapter(ServerTransport transport, String channel, boolean secure) {
        this.transport = transport;
        this.channel = channel;
        this.secure = secure;
    }
}
