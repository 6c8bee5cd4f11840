/*
 * Supplies the bottom-navigation item layout and default margin resource ids to
 * NavigationBarItemView, which builds the item view from them and the constructor's context.
 */
package unnamed;

import com.google.android.material.navigation.NavigationBarItemView;
import android.content.Context;

public final class BottomNavigationMenuView extends NavigationBarItemView {
    public BottomNavigationMenuView(Context context) {
        super(context);
    }
    
    @Override
    public int getItemLayoutResId() {
        return com.fentalin.lg.R.layout.design_bottom_navigation_item;
    }
    
    @Override
    public int getItemDefaultMarginResId() {
        return com.fentalin.lg.R.dimen.design_bottom_navigation_margin;
    }
}
