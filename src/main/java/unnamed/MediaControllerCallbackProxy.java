/*
 * Client-side binder proxy that sends playback-state changes to a remote media controller
 * callback. It writes the interface token, a presence marker and the state into a parcel, then
 * sends it as a one-way transaction.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.session.PlaybackStateCompat;

public final class MediaControllerCallbackProxy implements MediaControllerCallback {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackStateCompat playbackStateCompat) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken("android.support.v4.media.session.IMediaControllerCallback");
            // The 1 is the usual Parcelable marker for a non-null object, and it comes before the
            // object's own fields.
            parcelObtain.writeInt(1);
            // playbackStateCompat must not be null, because it is written directly.
            playbackStateCompat.writeToParcel(parcelObtain, 0);
            // transaction code 3, one-way call
            if (!this.remote.transact(3, parcelObtain, null, 1)) {
                int fallback = BinderDefaults.failureCode;
            }
        } finally {
            // In finally, so the parcel goes back to the pool even if transact throws
            // RemoteException.
            parcelObtain.recycle();
        }
    }
}
