// Stand-in for a piece of the Google Mobile Ads SDK internals: the client of the ad cache service; without Google Play services it does not connect.
package unnamed;

import android.content.Context;
import android.os.Looper;

public class CacheServiceClient extends RemoteClient {
    public final ConnectionCallback connectionCallback;
    public final ConnectionFailureListener failureListener;
    public final int kind;

    public CacheServiceClient(Context context, Looper looper, ConnectionCallback connectionCallback,
            ConnectionFailureListener failureListener, int kind) {
        super(context, looper);
        this.connectionCallback = connectionCallback;
        this.failureListener = failureListener;
        this.kind = kind;
    }

    public void checkAvailabilityAndConnect() {
        failureListener.onConnectionFailed("Google Play services unavailable");
    }

    public boolean isServiceUpgraded() {
        return false;
    }
}
