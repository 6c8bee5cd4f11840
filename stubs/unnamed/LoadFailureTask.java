// Stand-in for a piece of the Google Mobile Ads SDK internals: reports a failed ad load on the UI executor, kind telling why.
package unnamed;

import android.util.Log;

public final class LoadFailureTask implements Runnable {
    public final Object owner;
    public final int kind;

    public LoadFailureTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.w("Ads", kind == 1 ? "ad load failed: app ID missing" : "ad load failed: no ad unit ID");
    }
}
