// Stand-in for WhisperLink's socket server transport.
package unnamed;

public abstract class ServerSocketTransport extends ServerTransport {
    public Object content;
}
