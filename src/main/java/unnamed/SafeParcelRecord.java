/*
 * A Parcelable record of a code, flags, a label and a timestamp, written in SafeParcel format.
 * Reading back from a Parcel is the job of CREATOR, a RecordCreator built with 6.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SafeParcelRecord extends AbstractSafeParcelable {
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
        // beginObjectHeader and finishObjectHeader must bracket the writes, because finishing
        // fills in the total length. Ids 1 to 4 tag the fields. With false, a null label is
        // skipped instead of written as null.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.code);
        SafeParcelWriter.writeInt(parcel, 2, this.flags);
        SafeParcelWriter.writeString(parcel, 3, this.label, false);
        SafeParcelWriter.writeLong(parcel, 4, this.timestamp);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
