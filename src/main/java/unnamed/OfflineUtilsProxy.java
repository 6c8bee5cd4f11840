/*
 * Client-side Binder proxy for the remote IOfflineUtils interface named in the constructor. Each
 * call obtains a parcel from the base class, writes its arguments, and sends it by transact with a
 * fixed transaction code. The write order in every method must match the order in which the remote
 * side reads, or the arguments are misread.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class OfflineUtilsProxy extends RemoteProxyBase implements OfflineUtilsService {
    public OfflineUtilsProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.offline.IOfflineUtils", 3);
    }

    @Override
    public final void setListener(IObjectWrapper wrapper) {
        Parcel parcel = this.obtainParcel();
        ParcelUtils.writeStrongInterface(parcel, wrapper);
        // Sent under code 4; handleIntent uses 1, initialize 3, notifyFiles 5 and loadRequest 6,
        // so each code must stay paired with its argument layout.
        this.transact(4, parcel);
    }

    @Override
    public final void handleIntent(Intent intent) {
        Parcel parcel = this.obtainParcel();
        ParcelUtils.writeParcelable(parcel, intent);
        this.transact(1, parcel);
    }

    @Override
    public final void loadRequest(IObjectWrapper wrapper, RequestParams params) {
        Parcel parcel = this.obtainParcel();
        ParcelUtils.writeStrongInterface(parcel, wrapper);
        ParcelUtils.writeParcelable(parcel, params);
        this.transact(6, parcel);
    }

    @Override
    public final void notifyFiles(String[] names, int[] values, IObjectWrapper wrapper) {
        Parcel parcel = this.obtainParcel();
        // The string array goes first, then the int array, then the wrapper; the two arrays are
        // written independently, so nothing here checks that their lengths match.
        parcel.writeStringArray(names);
        parcel.writeIntArray(values);
        ParcelUtils.writeStrongInterface(parcel, wrapper);
        this.transact(5, parcel);
    }

    @Override
    public final void initialize() {
        // Sends an empty argument parcel under code 3.
        this.transact(3, this.obtainParcel());
    }
}
