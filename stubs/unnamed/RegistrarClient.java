// Stand-in for WhisperLink's registrar client: asks the registrar how to reach a device.
package unnamed;

import org.apache.thrift.TException;

public interface RegistrarClient {
    ConnectionInfo getConnectionInfo(String uuid) throws TException;
}
