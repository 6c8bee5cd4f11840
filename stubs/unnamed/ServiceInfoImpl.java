// Stand-in for JmDNS, which no registry here serves: a resolved mDNS service with its TXT properties.
package unnamed;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class ServiceInfoImpl extends ServiceInfo {
    public int port;
    private final InetAddress[] addresses;
    private final Map<String, byte[]> properties;

    public ServiceInfoImpl(InetAddress[] addresses, int port, Map<String, byte[]> properties) {
        this.addresses = addresses.clone();
        this.port = port;
        this.properties = properties;
    }

    @Override
    public InetAddress[] getAddresses() {
        return addresses.clone();
    }

    public synchronized Map<String, byte[]> getProperties() {
        return properties;
    }

    /** Decodes length bytes of UTF-8 from offset. */
    public static String readUtf(int offset, int length, byte[] bytes) {
        return new String(bytes, offset, length, StandardCharsets.UTF_8);
    }
}
