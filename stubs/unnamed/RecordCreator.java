// Stand-in for Play services' safe-parcel creators merged behind one class (kind picks the type); kind 6 reads a SafeParcelRecord.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RecordCreator implements Parcelable.Creator {
    public final int kind;

    public RecordCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Only kind 6 is built in this stub; any other kind throws instead of reading the type
        // that kind picks.
        if (kind != 6) {
            throw new UnsupportedOperationException("No parcel type " + kind + " here");
        }
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        int flags = 0;
        long timestamp = 0L;
        String label = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    flags = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    label = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    timestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SafeParcelRecord(code, flags, timestamp, label);
    }

    @Override
    public Object[] newArray(int size) {
        return new SafeParcelRecord[size];
    }
}
