// Stand-in for the saved state of a pager widget from the AndroidX/Material views, read back from its parcel.
package unnamed;

import android.os.Parcel;
import android.view.AbsSavedState;

public class PagerSavedState extends AbsSavedState {
    public PagerSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
