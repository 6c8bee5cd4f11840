// Stand-in for a piece of the ads SDK's internal dependency graph: the device component.
package unnamed;

import android.content.Context;


public class DeviceComponent {
    /** The parts, in constructor order. */
    public final Object[] parts;

    public DeviceComponent(Context p0, AppContextWrapper p1, PermissionState p2, DeviceProfile p3, ListeningExecutor p4, NetworkMonitor p5, ConsentState p6, RemoteConfig p7, BatteryMonitor p8, LocaleProvider p9, ScreenInfo p10) {
        this.parts = new Object[]{p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10};
    }
}
