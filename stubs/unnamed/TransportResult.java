// Stand-in for WhisperLink's transport lookup result: the transport found (or null) and its channel.
package unnamed;

public final class TransportResult {
    public final Object transport;
    public final Object channel;
    public final Object extra;

    public TransportResult(Transport transport, String channel, Object extra) {
        this.transport = transport;
        this.channel = channel;
        this.extra = extra;
    }
}
