// Stand-in for WhisperLink's services serializer: a thrift binary list of service descriptions.
package unnamed;

import java.util.List;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.transport.TMemoryBuffer;

public final class ServiceSerializer {
    private ServiceSerializer() {
    }

    public static byte[] serialize(List services) throws TException {
        TMemoryBuffer buffer = new TMemoryBuffer(256);
        TBinaryProtocol output = new TBinaryProtocol(buffer);
        output.writeListBegin(new TList((byte) 12, services.size()));
        for (Object service : services) {
            ((ConnectionRequest) service).write(output);
        }
        output.writeListEnd();
        byte[] bytes = new byte[buffer.length()];
        System.arraycopy(buffer.getArray(), 0, bytes, 0, bytes.length);
        return bytes;
    }
}
