// Stand-in for WhisperLink's server transport that routers listen on.
package unnamed;

import org.apache.thrift.transport.TServerTransport;

public abstract class ServerTransport extends TServerTransport {
}
