// Stand-in for AppCompat's ActionMenuPresenter: whether its overflow menu shows.
package unnamed;

public class ActionMenu {
    public boolean showing;

    public boolean isShowing() {
        return showing;
    }
}
