// Stand-in for the saved state of a drawer widget from the AndroidX/Material views, read back from its parcel.
package unnamed;

import android.os.Parcel;
import android.view.AbsSavedState;

public class DrawerSavedState extends AbsSavedState {
    public DrawerSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
