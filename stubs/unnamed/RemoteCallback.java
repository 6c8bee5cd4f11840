// Stand-in for a piece of Google Play services' internals: a remote result callback.
package unnamed;

import android.os.RemoteException;

public interface RemoteCallback {
    void onResult(Object result) throws RemoteException;
}
