// Stand-in for the arguments of WhisperLink's remoteServicesFound/remoteServicesLost calls.
package unnamed;

import java.util.ArrayList;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;

public final class ServiceListEvent {
    public final int kind;
    public Device device;
    public ArrayList services = new ArrayList();
    public String sourceId;

    public ServiceListEvent(int kind) {
        this.kind = kind;
    }

    /**
     * Skips the struct; generated Thrift code reads each field.
     */
    public void read(TProtocol input) throws TException {
        TProtocolUtil.skip(input, (byte) 12);
    }
}
