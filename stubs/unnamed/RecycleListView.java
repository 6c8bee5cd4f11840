// Stand-in for AppCompat's AlertController.RecycleListView (package-private there): the alert list that keeps its edge padding for a missing title or button bar.
package unnamed;

import android.content.Context;
import android.widget.ListView;

public final class RecycleListView extends ListView {
    public final int paddingTopNoTitle;
    public final int paddingBottomNoButtons;

    public RecycleListView(Context context) {
        super(context);
        this.paddingTopNoTitle = getPaddingTop();
        this.paddingBottomNoButtons = getPaddingBottom();
    }
}
