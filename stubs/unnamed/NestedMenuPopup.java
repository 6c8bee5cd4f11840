// Stand-in for AppCompat's CascadingMenuPopup: a popup whose submenus open beside it.
package unnamed;

public abstract class NestedMenuPopup extends ListPopupPresenter {
}
