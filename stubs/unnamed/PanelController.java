// Stand-in for AppCompat's toolbar action bar as its menu callback reaches it (its fields are private).
package unnamed;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public final class PanelController {
    public Toolbar toolbar;
    public Window.Callback callback;
}
