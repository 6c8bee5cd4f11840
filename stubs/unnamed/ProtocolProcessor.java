// Stand-in for the Thrift processor interface of the Thrift version WhisperLink bundles: process answers whether a call was handled.
package unnamed;

import java.io.IOException;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;

public interface ProtocolProcessor {
    boolean process(TProtocol input, TProtocol output) throws IOException, TException;
}
