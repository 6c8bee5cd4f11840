package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Holds the Wi-Fi multicast lock that SSDP discovery needs to receive replies. One instance per
 * process, bound to the application context.
 */
public final class ServiceLocator {
    public static ServiceLocator instance;
    public final Context context;
    public WifiManager.MulticastLock multicastLock;

    public ServiceLocator(Context context) {
        this.context = context;
    }

    public static synchronized ServiceLocator forContext(Context context) {
        if (instance == null) {
            instance = new ServiceLocator(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Acquires the multicast lock once; later calls keep the lock already held.
     */
    public final synchronized void start() {
        if (multicastLock != null && multicastLock.isHeld()) {
            return;
        }
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager == null) {
            AppLogger.log("ServiceLocator", "no wifi manager, multicast lock not taken");
            return;
        }
        multicastLock = wifiManager.createMulticastLock("discovery");
        multicastLock.setReferenceCounted(false);
        multicastLock.acquire();
        AppLogger.log("ServiceLocator", "multicast lock acquired");
    }
}
