package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's local IPv4 address on the LAN, worked out once per process.
 */
public final class NetworkUtils {
    public static String localIp;

    /**
     * Takes the Wi-Fi address; when Wi-Fi reports none, the first non-loopback IPv4 address of an
     * interface that is up. localIp stays null when neither exists.
     */
    public static void initLocalIp(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            int ip = wifiManager != null ? wifiManager.getConnectionInfo().getIpAddress() : 0;
            if (ip != 0) {
                localIp = String.format("%d.%d.%d.%d", ip & 255, (ip >> 8) & 255, (ip >> 16) & 255, (ip >> 24) & 255);
                return;
            }
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        localIp = address.getHostAddress();
                        return;
                    }
                }
            }
        } catch (Exception e) {
            AppLogger.log("NetworkUtils", "no local ip: " + e);
        }
    }
}
