// Stand-in for a piece of WhisperLink's mDNS discovery: how to reach a device: its address and ports.
package unnamed;

import java.util.Objects;

/**
 * An address with two ports that stay -1 until set. equals and hashCode compare all three, and
 * toString prints address:unsecure/secure.
 */
public class Route {
    public final String address;
    public int unsecurePort = -1;
    public int securePort = -1;

    public Route(String address) {
        this.address = address;
    }

    public void setUnsecurePort(int port) {
        this.unsecurePort = port;
    }

    public void setSecurePort(int port) {
        this.securePort = port;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Route)) {
            return false;
        }
        Route route = (Route) other;
        return Objects.equals(address, route.address) && unsecurePort == route.unsecurePort
                && securePort == route.securePort;
    }

    @Override
    public int hashCode() {
        return Objects.hash(address, unsecurePort, securePort);
    }

    @Override
    public String toString() {
        return address + ":" + unsecurePort + "/" + securePort;
    }
}
