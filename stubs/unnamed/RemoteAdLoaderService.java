// Stand-in for the Google Mobile Ads SDK's remote ad loader (AIDL) interface.
package unnamed;

import android.os.RemoteException;

public interface RemoteAdLoaderService {
    void requestAd(AdRequestParcel adRequest, AdLoadCallback callback) throws RemoteException;

    void setListener(AdEventCallback listener) throws RemoteException;

    void setOptions(AdOptions options) throws RemoteException;
}
