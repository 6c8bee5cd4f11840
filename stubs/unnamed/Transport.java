// Stand-in for WhisperLink's Thrift transport base: no Amazon device is reachable here, so it never opens.
package unnamed;

import org.apache.thrift.TConfiguration;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public abstract class Transport extends TTransport {
    /** The transport of the call being served on this thread, if any. */
    public static final ThreadLocal CURRENT = new ThreadLocal();

    private final TConfiguration configuration = new TConfiguration();

    /** App id of the peer on the other end; unknown without a connection. */
    public String getPeerAppId() {
        return null;
    }

    @Override
    public boolean isOpen() {
        return false;
    }

    @Override
    public void open() throws TTransportException {
        throw new TTransportException(TTransportException.NOT_OPEN, "No WhisperLink device reachable");
    }

    @Override
    public void close() {
    }

    @Override
    public int read(byte[] buf, int off, int len) throws TTransportException {
        throw new TTransportException(TTransportException.NOT_OPEN, "No WhisperLink device reachable");
    }

    @Override
    public void write(byte[] buf, int off, int len) throws TTransportException {
        throw new TTransportException(TTransportException.NOT_OPEN, "No WhisperLink device reachable");
    }

    @Override
    public TConfiguration getConfiguration() {
        return configuration;
    }

    @Override
    public void updateKnownMessageSize(long size) {
    }

    @Override
    public void checkReadBytesAvailable(long numBytes) {
    }
}
