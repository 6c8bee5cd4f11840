// Stand-in for a merged callback of the compiled libraries: the callbacks of an ad load, or the listener of discovered services.
package unnamed;

import android.util.Log;

public class CallbackBundle {
    public final Object owner;
    public final Object target;
    public final Object metrics;
    public final Object trace;
    public final Object graph;
    public final int kind;
    public final boolean flag;

    public CallbackBundle(Object owner, Object target, Object metrics, Object trace, Object graph, int kind,
            boolean flag) {
        this.owner = owner;
        this.target = target;
        this.metrics = metrics;
        this.trace = trace;
        this.graph = graph;
        this.kind = kind;
        this.flag = flag;
    }

    public void onServicesUpdated(DiscoveryExplorer explorer, DeviceServices services) {
        Log.d("DiscoveryStore", "services updated for " + services.device);
    }
}
