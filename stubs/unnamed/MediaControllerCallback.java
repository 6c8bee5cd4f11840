// Stand-in for media-compat's IMediaControllerCallback as R8 kept it: the playback-state call only.
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;
import android.support.v4.media.session.PlaybackStateCompat;

public interface MediaControllerCallback extends IInterface {
    void onPlaybackStateChanged(PlaybackStateCompat state) throws RemoteException;
}
