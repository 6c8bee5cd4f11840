// Stand-in for Compose's AndroidViewHolder: the Android view a layout node shows.
package unnamed;

import android.view.View;

public final class LayoutNodeHolder {
    public final View view;

    public LayoutNodeHolder(View view) {
        this.view = view;
    }
}
