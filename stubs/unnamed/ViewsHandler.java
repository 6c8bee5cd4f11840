// Stand-in for Compose's AndroidViewsHandler: the holders of Android views by layout node.
package unnamed;

import java.util.HashMap;

public final class ViewsHandler {
    public final HashMap<LayoutNodeKey, LayoutNodeHolder> layoutNodeToHolder = new HashMap<>();
}
