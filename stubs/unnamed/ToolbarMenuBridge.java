// Stand-in for AppCompat ToolbarActionBar's menu item listener: forwards to its target.
package unnamed;

public final class ToolbarMenuBridge {
    public final Object target;

    public ToolbarMenuBridge(Object target) {
        this.target = target;
    }
}
