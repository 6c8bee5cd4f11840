/*
 * Parcelable holding a flag and a list, written in SafeParcel format. Reading goes through the
 * shared ParcelCreator held in CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public final class ParcelableListResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableListResponse> CREATOR = new ParcelCreator(12);
    public final boolean enabled;
    public final List entries;

    public ParcelableListResponse(List entries, boolean enabled) {
        this.enabled = enabled;
        this.entries = entries;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // beginObjectHeader reserves a size slot that finishObjectHeader fills in. Field ids 2 and
        // 3 must agree with the reading side.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBoolean(parcel, 2, this.enabled);
        // false means a null list writes nothing rather than a null marker.
        SafeParcelWriter.writeTypedList(parcel, 3, this.entries, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
