/*
 * Client side of a binder interface. Each method obtains a data parcel from the base class, writes
 * its arguments and sends the parcel under its own transaction code, 3 through 8.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class RemotePlayerProxy extends RemoteProxyBase implements IRemotePlayer {
    public RemotePlayerProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }

    @Override
    public final void sendBytes(byte[] bytes) {
        Parcel data = obtainData();
        data.writeByteArray(bytes);
        sendTransaction(5, data);
    }

    @Override
    public final void sendEmptyIntArray() {
        Parcel data = obtainData();
        data.writeIntArray(null);
        sendTransaction(4, data);
    }

    @Override
    public final void sendCommand(RemoteCallback callback, String str) {
        Parcel data = obtainData();
        // The writes go in this order: callback binder, then the string, then a null string. They
        // must match what the receiving side reads for code 8.
        ParcelUtils.writeStrongInterface(data, (IInterface) callback);
        data.writeString(str);
        data.writeString(null);
        sendTransaction(8, data);
    }

    @Override
    public final void notifyEmpty() {
        sendTransaction(3, obtainData());
    }

    @Override
    public final void setRepeatMode(int i) {
        Parcel data = obtainData();
        data.writeInt(i);
        sendTransaction(6, data);
    }

    @Override
    public final void setShuffleMode(int i) {
        Parcel data = obtainData();
        data.writeInt(i);
        sendTransaction(7, data);
    }
}
