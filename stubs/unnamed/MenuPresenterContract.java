// Stand-in for AppCompat's MenuPresenter as R8 trimmed it (one-argument expand and collapse).
package unnamed;

import android.content.Context;

public interface MenuPresenterContract {
    void initForMenu(Context context, PopupMenuModel menu);

    boolean collapseEntry(MenuEntry entry);

    boolean expandEntry(MenuEntry entry);

    int getId();
}
