// Stand-in for Material's SnackbarManager.Callback: how the queue shows and dismisses one snackbar.
package unnamed;

public final class ManagerCallback {
    public final MaterialSnackbar snackbar;

    public ManagerCallback(MaterialSnackbar snackbar) {
        this.snackbar = snackbar;
    }

    public final void show() {
        this.snackbar.showView();
    }

    public final void dismiss(int event) {
        this.snackbar.hideView();
    }
}
