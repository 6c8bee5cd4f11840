// Stand-in for the arguments of WhisperLink's serviceAdded/serviceRemoved callbacks.
package unnamed;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;

public final class ServiceEvent {
    public final int kind;
    public Device device;
    public ConnectionRequest service;
    public String source;

    public ServiceEvent(int kind) {
        this.kind = kind;
    }

    /**
     * Skips the struct; generated Thrift code reads each field.
     */
    public void read(TProtocol input) throws TException {
        TProtocolUtil.skip(input, (byte) 12);
    }
}
