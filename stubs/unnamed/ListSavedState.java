// Stand-in for the saved state of a list widget from the AndroidX/Material views, read back from its parcel.
package unnamed;

import android.os.Parcel;
import android.view.AbsSavedState;

public class ListSavedState extends AbsSavedState {
    public ListSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
