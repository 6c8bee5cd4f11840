// Stand-in for Google's UMP ConsentForm.
package unnamed;

import android.app.Activity;

public interface ConsentForm {
    void show(Activity activity, ResultCallback3 onDismissed);
}
