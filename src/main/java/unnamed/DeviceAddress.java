package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/** This device's address on the local network, as TVs reach its servers. */
public final class DeviceAddress {
    public static String ipAddress;

    private DeviceAddress() {
    }

    /**
     * Takes the Wi-Fi address; without one, the first site-local IPv4 address of any interface,
     * else loopback.
     */
    public static void resolveIpAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wifi != null && wifi.getConnectionInfo() != null ? wifi.getConnectionInfo().getIpAddress() : 0;
        if (ip != 0) {
            // WifiInfo gives the address lowest byte first.
            ipAddress = String.format("%d.%d.%d.%d", ip & 255, (ip >> 8) & 255, (ip >> 16) & 255, (ip >> 24) & 255);
            return;
        }
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && address.isSiteLocalAddress()) {
                        ipAddress = address.getHostAddress();
                        return;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        ipAddress = InetAddress.getLoopbackAddress().getHostAddress();
    }
}
