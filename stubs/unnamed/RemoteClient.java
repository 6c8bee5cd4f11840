// Stand-in for a piece of the Google Mobile Ads SDK internals: a client of a Google Play services remote service.
package unnamed;

import android.content.Context;
import android.os.Looper;

public class RemoteClient {
    public final Context context;
    public final Looper looper;
    protected volatile int state;

    public RemoteClient(Context context, Looper looper) {
        this.context = context;
        this.looper = looper;
    }

    public boolean isConnected() {
        return state == 2;
    }

    public boolean isConnecting() {
        return state == 1;
    }

    public void checkAvailabilityAndConnect() {
    }

    public void disconnect() {
        state = 0;
    }
}
