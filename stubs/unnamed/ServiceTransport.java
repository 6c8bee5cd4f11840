// Stand-in for WhisperLink's service transport: wraps a channel transport with both devices and the service; no Amazon device answers here.
package unnamed;

import com.amazon.whisperlink.exception.WPTException;

import java.util.HashMap;

import org.apache.thrift.transport.TTransportException;

public class ServiceTransport extends Transport {
    public final Transport delegate;
    public final ConnectionRequest description;
    public final String channel;
    public final String protocolName;
    public Object protocol;
    /** A second transport some services use for error reports. */
    public Transport secondaryTransport;
    public boolean associated;
    public int attempt = -1;
    /** Response code of the service, -1 until a response was read. */
    public int responseCode = -1;
    public HashMap responseHeaders = new HashMap();

    public ServiceTransport(Transport delegate, String associatedId, ConnectionRequest description, Device localDevice,
            Device remoteDevice, boolean external, String channel, String protocolName, boolean plain,
            Object sourceMetadata, Object targetMetadata, Object connectionKey, Object accountHint, String localId) {
        this.delegate = delegate;
        this.description = description;
        this.channel = channel;
        this.protocolName = protocolName;
    }

    /** Maps a service response code to the WhisperLink error it stands for. */
    public static WPTException errorForCode(int code) {
        return new WPTException(code, "Service responded with code " + code);
    }

    /** Reads the service's response code; without a device there is none to read. */
    public void readResponse() throws TTransportException {
        throw new TTransportException(TTransportException.NOT_OPEN, "No WhisperLink device reachable");
    }

    @Override
    public String getPeerAppId() {
        return delegate == null ? null : delegate.getPeerAppId();
    }

    @Override
    public boolean isOpen() {
        return delegate != null && delegate.isOpen();
    }

    @Override
    public void open() throws TTransportException {
        if (delegate == null) {
            super.open();
        }
        delegate.open();
    }

    @Override
    public void close() {
        if (delegate != null) {
            delegate.close();
        }
    }

    @Override
    public int read(byte[] buf, int off, int len) throws TTransportException {
        if (delegate == null) {
            return super.read(buf, off, len);
        }
        return delegate.read(buf, off, len);
    }

    @Override
    public void write(byte[] buf, int off, int len) throws TTransportException {
        if (delegate == null) {
            super.write(buf, off, len);
        }
        delegate.write(buf, off, len);
    }

    @Override
    public void flush() throws TTransportException {
        if (delegate != null) {
            delegate.flush();
        }
    }
}
