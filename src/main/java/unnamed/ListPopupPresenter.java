/*
 * Base for popups that show a menu as a list. Subclasses implement the positioning and display
 * setters. The presenter callbacks here do nothing, item clicks go to the menu behind the list
 * adapter, and a static helper measures the widest item view.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.ShowableListMenu;

public abstract class ListPopupPresenter implements MenuPresenterContract, ShowableListMenu, AdapterView.OnItemClickListener {
    public Rect anchorBounds;

    public abstract void setAnchorView(View view);

    public abstract void setDropDownGravity(int gravity);

    public abstract void setForceShowIcon(boolean forceShowIcon);

    public abstract void setHorizontalOffset(int offset);

    public abstract void setMenu(PopupMenuModel menu);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener);

    public abstract void setOverlapAnchor(boolean overlapAnchor);

    public abstract void setVerticalOffset(int offset);

    /**
     * Initialising is a no-op, expand and collapse always report false, and the id is always 0, so
     * this presenter never handles an entry itself.
     */
    @Override
    public final void initForMenu(Context context, PopupMenuModel menu) {}

    @Override
    public final boolean collapseEntry(MenuEntry subMenu) {
        return false;
    }

    @Override
    public final int getId() {
        return 0;
    }

    @Override
    public final boolean expandEntry(MenuEntry entry) {
        return false;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MenuListAdapter menu;
        ListAdapter adapter = (ListAdapter) parent.getAdapter();
        // When the list has header or footer views, its adapter is a wrapper, so the menu adapter
        // is unwrapped. The item itself is read from the outer adapter at the clicked position.
        if (adapter instanceof HeaderViewListAdapter) {
            menu = (MenuListAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        } else {
            menu = (MenuListAdapter) adapter;
        }
        MenuItem item = (MenuItem) adapter.getItem(position);
        // Nested popups keep the menu open after the action.
        int flags = 0;
        if (this instanceof NestedMenuPopup) {
            flags = 4;
        }
        menu.menu.performItemAction(item, this, flags);
    }

    public static int measureContentWidth(ListAdapter adapter, Context context, int maxWidth) {
        // Mode 0 is UNSPECIFIED, so each view measures at its natural size with no limit.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int count = adapter.getCount();
        int maxMeasuredWidth = 0;
        int itemType = 0;
        FrameLayout frameLayout = null;
        View view = null;
        for (int index = 0; index < count; index++) {
            int viewType = adapter.getItemViewType(index);
            // A view is reused only for items of the same view type; a change of type drops the
            // old view.
            if (viewType != itemType) {
                view = null;
                itemType = viewType;
            }
            // One FrameLayout is created lazily as the parent passed to getView and is reused for
            // every item.
            if (frameLayout == null) {
                frameLayout = new FrameLayout(context);
            }
            view = adapter.getView(index, view, frameLayout);
            view.measure(widthMeasureSpec, heightMeasureSpec);
            int measuredWidth = view.getMeasuredWidth();
            // Stops as soon as one item reaches the cap. Widths 120 then 300 with maxWidth 250
            // return 250, and an empty adapter returns 0.
            if (measuredWidth >= maxWidth) {
                return maxWidth;
            }
            if (measuredWidth > maxMeasuredWidth) {
                maxMeasuredWidth = measuredWidth;
            }
        }
        return maxMeasuredWidth;
    }
}
