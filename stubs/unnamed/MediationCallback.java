// Stand-in for the ads SDK's mediation callback binder.
package unnamed;

import android.os.RemoteException;

public interface MediationCallback {
    void reportError(AdFailure failure) throws RemoteException;

    void reportErrorMessage(int code, String message) throws RemoteException;

    void reportErrorCode(int code) throws RemoteException;
}
