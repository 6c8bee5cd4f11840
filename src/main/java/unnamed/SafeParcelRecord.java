package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelRecord extends BaseParcelable {
    public static final Parcelable.Creator<SafeParcelRecord> CREATOR = new RecordCreator(6);
    public final int code;
    public final int flags;
    public final String label;
    public final long timestamp;

    public SafeParcelRecord(int code, int flags, long timestamp, String label) {
        this.code = code;
        this.flags = flags;
        this.label = label;
        this.timestamp = timestamp;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.beginObject(20293, parcel);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.flags);
        ParcelWriter.writeString(parcel, 3, this.label);
        ParcelWriter.writeHeader(parcel, 4, 8);
        parcel.writeLong(this.timestamp);
        ParcelWriter.finishObject(start, parcel);
    }
}
