// Stand-in for Google Play services' parcel helpers.
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelHelper {
    /** Read by callers only to initialize this class first. */
    public static final int initMarker = 0;

    private ParcelHelper() {
    }

    public static void writeBinder(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    /** Writes 1 and the parcelable, or 0 for null. */
    public static void writeParcelable(Parcel parcel, android.os.Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static android.os.Parcelable readParcelable(Parcel parcel, android.os.Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : (android.os.Parcelable) creator.createFromParcel(parcel);
    }
}
