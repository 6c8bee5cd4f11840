// Stand-in for a Play services callback that is sent along a request as a parcelable.
package unnamed;

import android.os.Parcelable;

public interface ServiceCallback extends Parcelable {
}
