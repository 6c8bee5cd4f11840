// Stand-in for AppCompat ActionMenuView's listeners (private there): the item click listener and the menu builder callback.
package unnamed;

public final class ActionMenuState {
    public TaggedDelegateHolder menuItemClickListener;
    public MenuItemListener menuBuilderCallback;
}
