// Stand-in for the saved state of a tab widget from the AndroidX/Material views, read back from its parcel.
package unnamed;

import android.os.Parcel;
import android.view.AbsSavedState;

public class TabSavedState extends AbsSavedState {
    public TabSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
