package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets the audio switch change by tap only: a drag on it is swallowed.
 */
public final class AudioToggleTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return event.getActionMasked() == MotionEvent.ACTION_MOVE;
    }
}
