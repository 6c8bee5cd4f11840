// Stand-in for AppCompat Toolbar's menu state (private there): the overflow menu, the menu host and its callbacks, and the menu listeners.
package unnamed;

import androidx.core.view.MenuHostHelper;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ToolbarMenuState {
    public ActionMenu actionMenu;
    public final CopyOnWriteArrayList menuCallbacks = new CopyOnWriteArrayList();
    public TaggedHolder2 menuBuilderCallback;
    public MenuHostHelper menuHost;
    public Object menuItemListener;
}
