// Stand-in for a piece of the Google Mobile Ads SDK internals: told when the cache service cannot connect, kind telling which owner.
package unnamed;

import android.util.Log;

public class ConnectionFailureListener {
    public final Object owner;
    public final int kind;

    public ConnectionFailureListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onConnectionFailed(Object result) {
        Log.w("Ads", "cache service connection failed: " + result);
    }
}
