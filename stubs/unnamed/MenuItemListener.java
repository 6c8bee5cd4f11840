// Stand-in for AppCompat's menu callback (MenuBuilder.Callback) under the names its callers use.
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuItemListener {
    boolean onPageSelected(MenuBuilder menu, MenuItem item);

    void onMenuChanged(MenuBuilder menu);
}
