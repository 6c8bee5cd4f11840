// Stand-in for AppCompat's package-private MenuAdapter: the list adapter of a popup menu, and its menu.
package unnamed;

import android.widget.BaseAdapter;

public abstract class MenuListAdapter extends BaseAdapter {
    public PopupMenuModel menu;
}
