// Stand-in for a bundled library's default-network callback: the owner keeps it registered, nothing more.
package unnamed;

import android.net.ConnectivityManager;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final Object owner;
    public final int kind;

    public NetworkStateCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
