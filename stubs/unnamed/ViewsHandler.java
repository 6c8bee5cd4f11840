package unnamed;

import java.util.HashMap;

// Stand-in for Compose's AndroidViewsHandler: the holders of Android views by layout node.
public final class ViewsHandler {
    public final HashMap<LayoutNodeKey, LayoutNodeHolder> layoutNodeToHolder = new HashMap<>();
}
