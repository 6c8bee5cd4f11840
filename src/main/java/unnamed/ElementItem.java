package unnamed;

import android.view.View;

/**
 * One home tile: icon, title, click handler and an optional badge icon.
 */
public final class ElementItem {
    public final int iconRes;
    public final String title;
    public final View.OnClickListener listener;
    public final Integer badgeIconRes;

    public ElementItem(int iconRes, String title, View.OnClickListener listener, Integer badgeIconRes) {
        this.iconRes = iconRes;
        this.title = title;
        this.listener = listener;
        this.badgeIconRes = badgeIconRes;
    }
}
