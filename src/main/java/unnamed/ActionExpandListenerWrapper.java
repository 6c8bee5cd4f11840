/*
 * Adapts a MenuItem.OnActionExpandListener so the listener receives items passed through the menu
 * wrapper's wrapMenuItem instead of the raw platform items. Each callback returns the wrapped
 * listener's own result, so that listener still decides whether the expand or collapse goes ahead.
 */
package unnamed;

import android.view.MenuItem;

public final class ActionExpandListenerWrapper implements MenuItem.OnActionExpandListener {
    public final MenuItem.OnActionExpandListener listener;

    public final MenuWrapperBase menuWrapper;

    public ActionExpandListenerWrapper(MenuWrapperBase menuWrapper, MenuItem.OnActionExpandListener onActionExpandListener) {
        this.menuWrapper = menuWrapper;
        this.listener = onActionExpandListener;
    }

    @Override
    public final boolean onMenuItemActionCollapse(MenuItem menuItem) {
        return this.listener.onMenuItemActionCollapse(this.menuWrapper.wrapMenuItem(menuItem));
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem menuItem) {
        return this.listener.onMenuItemActionExpand(this.menuWrapper.wrapMenuItem(menuItem));
    }
}
