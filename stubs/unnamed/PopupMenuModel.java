// Stand-in for AppCompat's MenuBuilder as a popup presenter uses it: performing an item's action.
package unnamed;

import android.view.MenuItem;

public abstract class PopupMenuModel {
    public abstract boolean performItemAction(MenuItem item, MenuPresenterContract presenter, int flags);
}
