// Stand-in for a Play services request parcel: the stand-in carries no fields.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ServiceRequest implements Parcelable {
    public final ResultHolder resultHolder;
    public final PendingRequest request;
    public final int kind;

    public ServiceRequest(ResultHolder resultHolder, PendingRequest request, int kind) {
        this.resultHolder = resultHolder;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing; real Play services request parcels write their fields.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
