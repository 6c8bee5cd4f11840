/*
 * Wraps the shared Cast context. The constructor hooks a CastSessionListener onto the session
 * manager and ends any session already open. cleanUpSession later detaches the stream session's
 * progress listener and ends the current session. The listener is given this controller, so
 * session callbacks can reach its fields.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class CastController {
    private static final String TAG = "CastController";
    public static CastController instance;
    public CastContext castContext;
    public SessionManager sessionManager;
    public RemoteMediaClient remoteMediaClient;
    public boolean initialized;

    public CastStreamSession listener = null;

    public boolean pendingConnect;

    public CastController(Context context) {
        CastSessionListener sessionListener = new CastSessionListener(this);
        this.initialized = false;
        this.pendingConnect = false;
        AppLogger.log("CastController", "CastController");
        // Any failure while getting the shared Cast context is caught and printed, which can leave
        // castContext and sessionManager null, so callers must check them.
        try {
            this.castContext = CastContext.getSharedInstance(context);
            this.sessionManager = castContext.getSessionManager();
            if (this.sessionManager != null) {
                this.sessionManager.addSessionManagerListener(sessionListener, CastSession.class);
                if (this.sessionManager.getCurrentSession() != null) {
                    AppLogger.log(TAG, "end current session");
                    // Passing true also stops casting on the receiver, so a new controller starts
                    // with no session open.
                    this.sessionManager.endCurrentSession(true);
                }
            } else {
                AppLogger.log(TAG, "sessionManager is null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void cleanUpSession() {
        AppLogger.log(TAG, "cleanUpSession");
        if (remoteMediaClient != null) {
            if (listener != null) {
                // The progress listener is removed before the client reference is dropped, because
                // after that it could no longer be reached to detach it.
                remoteMediaClient.removeProgressListener(listener.progressListener);
            }
            remoteMediaClient = null;
        }
        if (sessionManager != null) {
            if (sessionManager.getCurrentSession() != null) {
                sessionManager.endCurrentSession(true);
            }
        }
    }
}
