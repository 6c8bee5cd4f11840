/*
 * Media player callbacks for a browser activity: finished playback hides the activity's custom
 * view, and errors get no handling of their own.
 */
package unnamed;

import android.media.MediaPlayer;

import com.fentalin.app.baumannbrowser.activity.BrowserActivity;

public final class VideoCompletionListener implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    public final BrowserActivity activity;

    public VideoCompletionListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        activity.onHideCustomView();
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false reports the error as unhandled, so MediaPlayer goes on to call
        // onCompletion, which also hides the custom view.
        return false;
    }
}
