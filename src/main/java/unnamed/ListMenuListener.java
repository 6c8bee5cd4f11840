package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.fentalin.app.baumannbrowser.activity.BrowserActivity;

/**
 * Listener of the overview's overflow popup (page_4). Item clicks are handled by MultiTypeHolder
 * kind 23; dismissing the popup checks the page of the album shown again.
 */
public final class ListMenuListener implements PopupMenu.OnMenuItemClickListener, PopupMenu.OnDismissListener {
    public final BrowserActivity activity;

    public ListMenuListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return new MultiTypeHolder(this, 23).onMenuItemClicked(null, item);
    }

    @Override
    public void onDismiss(PopupMenu menu) {
        activity.bottomNavigation.getMenu().findItem(activity.albumPageId()).setChecked(true);
    }
}
