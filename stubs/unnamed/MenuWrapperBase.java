// Stand-in for AppCompat's package-private BaseMenuWrapper: wraps framework menu items for support listeners.
package unnamed;

import android.view.MenuItem;

public abstract class MenuWrapperBase {
    public abstract MenuItem wrapMenuItem(MenuItem item);
}
