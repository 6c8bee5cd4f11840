// Stand-in for a piece of the ads SDK's internal dependency graph: the reporting component.
package unnamed;

import android.content.Context;


public class ReportingComponent {
    /** The parts, in constructor order. */
    public final Object[] parts;

    public ReportingComponent(ClientIdentity p0, ClientSettings p1, ClientState p2, EventQueue p3, FlushScheduler p4, StorageBackend p5, UploadClient p6, Context p7, EnvironmentInfo p8, DeviceProfile p9, ClockSource p10) {
        this.parts = new Object[]{p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10};
    }
}
