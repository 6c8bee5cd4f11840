// Stand-in for a bundled library's attacher of an attachment to an activity.
package unnamed;

import android.app.Activity;

public interface ViewAttacher {
    void attachTo(Activity activity, Attachment attachment);
}
