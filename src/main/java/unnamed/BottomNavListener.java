package unnamed;

import android.view.MenuItem;
import android.widget.ListView;

import androidx.appcompat.view.menu.MenuBuilder;

import com.fentalin.app.baumannbrowser.activity.BrowserActivity;
import com.fentalin.lg.R;
import com.google.android.material.navigation.NavigationBarView;

/**
 * Item listener of the browser's bottom navigation. The pages themselves are handled in
 * TaggedDelegateHolder.onPageSelected, which reads the activity and list from this listener.
 */
public final class BottomNavListener implements NavigationBarView.OnItemSelectedListener {
    public final BrowserActivity activity;
    public final ListView listView;

    public BottomNavListener(BrowserActivity activity, ListView listView) {
        this.activity = activity;
        this.listView = listView;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.page_4) {
            activity.showOverview();
        }
        new TaggedDelegateHolder(this, 30).onPageSelected((MenuBuilder) activity.bottomNavigation.getMenu(), item);
        return true;
    }
}
