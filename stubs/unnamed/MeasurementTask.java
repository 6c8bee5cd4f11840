// Stand-in for the measurement SDK's queued runnables merged by kind; kind 23 logs an event, which needs the measurement service here absent.
package unnamed;

import android.os.Bundle;

public final class MeasurementTask implements Runnable {
    public final Object owner;
    public final String appId;
    public final String eventName;
    public final Bundle params;
    public final int kind;

    public MeasurementTask(Object owner, String appId, String eventName, Bundle params, int kind) {
        this.owner = owner;
        this.appId = appId;
        this.eventName = eventName;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
