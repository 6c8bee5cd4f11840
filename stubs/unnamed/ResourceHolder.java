// Stand-in for WhisperPlay's listener of remote install services: logs the devices that offer one.
package unnamed;

import android.util.Log;

public class ResourceHolder {
    /** Size the merged holder was created with (PerThreadResource, MultiTypeHolder). */
    public final int capacity;

    public ResourceHolder(int capacity) {
        this.capacity = capacity;
    }

    public static void onAdded(DiscoveredDevice device) {
        Log.d("InstallServiceListener", "install service added on " + device.device);
    }

    public static void onRemoved(DiscoveredDevice device) {
        Log.d("InstallServiceListener", "install service removed on " + device.device);
    }
}
