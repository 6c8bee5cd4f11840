// Stand-in for the saved state of a view widget from the AndroidX/Material views, read back from its parcel.
package unnamed;

import android.os.Parcel;
import android.view.AbsSavedState;

public class ViewSavedState extends AbsSavedState {
    public ViewSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
