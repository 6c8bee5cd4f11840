package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelableListResponse extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableListResponse> CREATOR = new ParcelCreator(12);
    public final boolean enabled;
    public final List entries;

    public ParcelableListResponse(List entries, boolean enabled) {
        this.enabled = enabled;
        this.entries = entries;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        int headerPosition = ParcelWriter.beginHeader(20293, parcel);
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeEntries(parcel, 3, this.entries);
        ParcelWriter.finishHeader(headerPosition, parcel);
    }
}
