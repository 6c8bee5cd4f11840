// Stand-in for the saved state of a slider widget from the AndroidX/Material views, read back from its parcel.
package unnamed;

import android.os.Parcel;
import android.view.AbsSavedState;

public class SliderSavedState extends AbsSavedState {
    public SliderSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
