// Stand-in for AppCompat ToolbarActionBar: the window callback menu items go to.
package unnamed;

import android.view.Window;

public final class WindowCallbackHolder {
    public final Window.Callback windowCallback;

    public WindowCallbackHolder(Window.Callback windowCallback) {
        this.windowCallback = windowCallback;
    }
}
