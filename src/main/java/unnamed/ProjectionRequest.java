package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * The screen-capture consent a mirroring session starts from: the activity that asked, and the
 * result code and data it was given.
 */
public final class ProjectionRequest {
    public final Activity activity;
    public final int resultCode;
    public final Intent data;

    public ProjectionRequest(Activity activity, int resultCode, Intent data) {
        this.activity = activity;
        this.resultCode = resultCode;
        this.data = data;
    }
}
