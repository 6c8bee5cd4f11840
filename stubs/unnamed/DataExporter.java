// Stand-in for WhisperLink's DataExporter struct: an empty struct in its thrift form.
package unnamed;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;

public final class DataExporter {
    public void read(TProtocol input) throws TException {
        TProtocolUtil.skip(input, (byte) 12);
    }

    public void write(TProtocol output) throws TException {
        output.writeStructBegin(new TStruct());
        output.writeFieldStop();
        output.writeStructEnd();
    }
}
