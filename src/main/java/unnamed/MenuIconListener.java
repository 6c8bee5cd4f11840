package unnamed;

import android.view.View;

import com.fentalin.app.baumannbrowser.activity.BrowserActivity;

/**
 * Click listener of the browser's menu button: mode 7 opens the page menu, mode 8 closes the
 * overview and goes back to the page.
 */
public final class MenuIconListener implements View.OnClickListener {
    public final BrowserActivity activity;
    public final int mode;

    public MenuIconListener(BrowserActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 8) {
            activity.hideOverview();
        } else {
            activity.showPageMenu();
        }
    }
}
