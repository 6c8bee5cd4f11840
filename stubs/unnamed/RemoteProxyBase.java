// Stand-in for Google Play services' base binder proxy: parcels start with the interface token and go out as binder transactions.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxyBase implements IInterface {
    public final IBinder binder;
    public final String descriptor;
    public final int code;

    public RemoteProxyBase(IBinder binder, String descriptor, int code) {
        this.binder = binder;
        this.descriptor = descriptor;
        this.code = code;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    public Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /** Sends the parcel as a one-way transaction and recycles it. */
    public void transact(int transactionCode, Parcel data) {
        try {
            binder.transact(transactionCode, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            android.util.Log.w("RemoteProxyBase", "Transaction " + transactionCode + " failed", e);
        } finally {
            data.recycle();
        }
    }

    /** Same as obtainParcel (the name some callers use). */
    public Parcel obtainData() {
        return obtainParcel();
    }

    /** Same as transact (the name some callers use). */
    public void sendTransaction(int transactionCode, Parcel data) {
        transact(transactionCode, data);
    }
}
