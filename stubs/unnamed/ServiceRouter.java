// Stand-in for WhisperLink's service router on an external transport: it listens and closes; serving calls needs WhisperLink's router.
package unnamed;

import org.apache.thrift.transport.TTransportException;

public class ServiceRouter {
    public final TransportAdapter transport;
    public final ServiceRegistrar registrar;
    public final boolean secure;
    public final TaskExecutor executor;
    public final String name;

    public ServiceRouter(TransportAdapter transport, ServiceRegistrar registrar, boolean secure, TaskExecutor executor, String name) {
        this.transport = transport;
        this.registrar = registrar;
        this.secure = secure;
        this.executor = executor;
        this.name = name;
    }

    public void start() {
        try {
            transport.transport.listen();
        } catch (TTransportException e) {
            Log2.error("ServiceRouter", "Failed to listen on " + name, e);
        }
    }

    public void stop() {
        transport.transport.close();
    }
}
