// Stand-in for a piece of the Google Mobile Ads SDK internals: a request to the ad cache service.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class CacheRequest implements Parcelable {
    public static final Creator<CacheRequest> CREATOR = new Creator<CacheRequest>() {
        @Override
        public CacheRequest createFromParcel(Parcel source) {
            return new CacheRequest();
        }

        @Override
        public CacheRequest[] newArray(int size) {
            return new CacheRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
