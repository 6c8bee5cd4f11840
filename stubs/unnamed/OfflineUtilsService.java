// Stand-in for the Google Mobile Ads SDK's IOfflineUtils (AIDL) interface.
package unnamed;

import android.content.Intent;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface OfflineUtilsService {
    void setListener(IObjectWrapper wrapper) throws RemoteException;

    void handleIntent(Intent intent) throws RemoteException;

    void loadRequest(IObjectWrapper wrapper, RequestParams params) throws RemoteException;

    void notifyFiles(String[] names, int[] values, IObjectWrapper wrapper) throws RemoteException;

    void initialize() throws RemoteException;
}
