/*
 * Receives Cast session lifecycle callbacks for a CastController; most callbacks only log. When a
 * session starts, the controller's initialized flag is set and a listener is present, it consumes
 * that flag. It then loads the listener's stream URL as a single autoplaying queue item on the
 * session's RemoteMediaClient and attaches progress and client listeners. When a session ends with
 * pendingConnect set, it selects the listener's stored route to start a fresh session and clears
 * that flag. All coordination goes through the controller's mutable fields.
 */
package unnamed;

import android.util.Log;

import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class CastSessionListener implements SessionManagerListener {
    public final CastController controller;

    public CastSessionListener(CastController controller) {
        this.controller = controller;
    }

    @Override
    public final void onSessionResuming(Session session, String sessionId) {
        Log.d("CastController", "onSessionResuming".concat(String.valueOf((CastSession) session)));
    }

    @Override
    public final void onSessionSuspended(Session session, int reason) {
        Log.d("CastController", "onSessionSuspended".concat(String.valueOf((CastSession) session)));
    }

    @Override
    public final void onSessionStarting(Session session) {
        Log.d("CastController", "onSessionStarting".concat(String.valueOf((CastSession) session)));
    }

    @Override
    public final void onSessionStarted(Session session, String sessionId) {
        CastSession caster = (CastSession) session;
        AppLogger.debug("CastController", "onSessionStarted" + caster.getSessionId());
        CastController controller = this.controller;
        // The flag is cleared before anything else, so only the first started session after it is
        // set loads media, even when the client turns out to be null below.
        if (controller.listener != null && controller.initialized) {
            controller.initialized = false;
            String url = controller.listener.streamUrl;
            String mimeType = "video/mp4";
            // endsWith is case-sensitive: "clip.mp4" keeps video/mp4, while "clip.MP4" or
            // "live.ts" falls through to video/MP2T.
            if (!url.endsWith(".mp4")) {
                mimeType = "video/MP2T";
            }
            MediaMetadata movieMetadata = new MediaMetadata(1);
            movieMetadata.putString(MediaMetadata.KEY_TITLE, "StreamMirror");
            Log.d("CastController", "building url " + url + " mime " + mimeType);
            // The title is fixed to "StreamMirror"; the duration is given in milliseconds, so
            // 50000L declares 50 seconds.
            MediaInfo mediaInfo = new MediaInfo.Builder(url).setStreamType(2).setContentType(mimeType).setMetadata(movieMetadata).setStreamDuration(50000L).build();
            MediaQueueItem myMediaQueueItem = new MediaQueueItem.Builder(mediaInfo).setAutoplay(true).setPreloadTime(1.0d).build();
            // Stored on the controller so the client obtained here is the one other controller
            // code sees.
            controller.remoteMediaClient = caster.getRemoteMediaClient();
            if (controller.remoteMediaClient == null || myMediaQueueItem == null) {
                AppLogger.debug("CastController", "remoteMediaClient is null");
            } else {
                MediaQueueItem item = controller.remoteMediaClient.getCurrentItem();
                if (item != null) {
                    item.getItemId();
                }
                // Stopping first ends whatever the receiver was playing, then the one-item queue
                // loads from index 0; the third argument is the repeat mode and no custom data is
                // sent.
                controller.remoteMediaClient.stop();
                controller.remoteMediaClient.queueLoad(new MediaQueueItem[]{myMediaQueueItem}, 0, 0, null);
                // Progress goes to the listener's progressListener every 250 ms.
                controller.remoteMediaClient.addProgressListener(controller.listener.progressListener, 250L);
                controller.remoteMediaClient.getMediaStatus();
                // A new RemoteClientListener is added on every session start that reaches this
                // point.
                controller.remoteMediaClient.addListener(new RemoteClientListener(this));
                Log.d("CastController", "queueInsertAndPlayItem");
            }
        }
    }

    @Override
    public final void onSessionStartFailed(Session session, int errorCode) {
        Log.d("CastController", "onSessionStartFailed".concat(String.valueOf((CastSession) session)));
    }

    @Override
    public final void onSessionResumed(Session session, boolean wasSuspended) {
        Log.d("CastController", "onSessionResumed".concat(String.valueOf((CastSession) session)));
    }

    @Override
    public final void onSessionResumeFailed(Session session, int error) {
        Log.d("CastController", "onSessionResumeFailed".concat(String.valueOf((CastSession) session)));
    }

    @Override
    public final void onSessionEnding(Session session) {
        Log.d("CastController", "onSessionEnding".concat(String.valueOf((CastSession) session)));
    }

    @Override
    public final void onSessionEnded(Session session, int reason) {
        AppLogger.debug("CastController", "onSessionEnded" + ((CastSession) session).getSessionId());
        CastController controller = this.controller;
        // Only a pending connect request triggers reconnection; the flag is reset after selecting,
        // so a later end does not reselect.
        if (controller.pendingConnect && controller.listener != null) {
            AppLogger.debug("CastController", "starting new Session after ending a session");
            CastStreamSession listener = controller.listener;
            MediaRouter mediaRouter = listener.routeProvider;
            MediaRouter.RouteInfo mediaRouteSelector = listener.sessionStarter;
            // getClass throws a NullPointerException when the router is null, before the route is
            // selected.
            mediaRouter.getClass();
            mediaRouteSelector.select();
            controller.pendingConnect = false;
        }
    }
}
