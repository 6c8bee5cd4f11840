/*
 * Builds the dialog with DialogBuilder, filling its params directly, then hands the fragment,
 * activity and two padding sizes in pixels to a show listener before showing it.
 */
package unnamed;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;

import com.fentalin.lg.R;

/**
 * Shows the receiver-install dialog on the UI thread: the given title view and subtext, closed
 * with OK.
 */
public final class ReceiverDialogRunnable implements Runnable {
    public final HomeFragment fragment;
    public final Activity activity;
    public final View titleView;
    public final String subText;
    public final KRendererDevice device;
    public final int kind;

    public ReceiverDialogRunnable(HomeFragment fragment, Activity activity, View titleView, String subText,
            KRendererDevice device, int kind) {
        this.fragment = fragment;
        this.activity = activity;
        this.titleView = titleView;
        this.subText = subText;
        this.device = device;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        // Showing a window for an activity that is already finishing can fail, so nothing is shown
        // then.
        if (activity.isFinishing()) {
            return;
        }
        DialogBuilder builder = new DialogBuilder(activity);
        DialogParams params = builder.params;
        params.customTitleView = this.titleView;
        params.message = this.subText;
        builder.setPositiveButton(R.string.okay, new DialogCancelListener(12));
        AppAlertDialog dialog = builder.create();
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so these turn 16 dp and 15 dp into pixels for the
        // current screen density; at density 2.0 they become 32 and 30.
        float sidePadding = TypedValue.applyDimension(1, 16.0F, activity.getResources().getDisplayMetrics());
        float inset = TypedValue.applyDimension(1, 15.0F, activity.getResources().getDisplayMetrics());
        dialog.setOnShowListener(new DialogShowListener(this.fragment, activity, sidePadding, inset, 0));
        dialog.show();
    }
}
