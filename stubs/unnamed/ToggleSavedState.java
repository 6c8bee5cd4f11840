// Stand-in for the saved state of a toggle widget from the AndroidX/Material views, read back from its parcel.
package unnamed;

import android.os.Parcel;
import android.view.AbsSavedState;

public class ToggleSavedState extends AbsSavedState {
    public ToggleSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
