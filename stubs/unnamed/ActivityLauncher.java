// Stand-in for a library activity launcher: its handler starts an activity for a value.
package unnamed;

import android.app.Activity;

public final class ActivityLauncher {
    public interface Handler {
        void launch(Activity activity, String value);
    }

    public final Handler handler;

    public ActivityLauncher(Handler handler) {
        this.handler = handler;
    }
}
