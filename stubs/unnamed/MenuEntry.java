// Stand-in for an AppCompat menu item (MenuItemImpl) as a menu presenter expands or collapses it.
package unnamed;

public class MenuEntry {
}
