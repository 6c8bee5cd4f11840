// Stand-in for JmDNS, which no registry here serves: the description of a resolved mDNS service.
package unnamed;

import java.net.InetAddress;

public abstract class ServiceInfo {
    /** The value of a TXT key that carries no value. */
    public static final byte[] NO_VALUE = new byte[0];

    public abstract InetAddress[] getAddresses();
}
