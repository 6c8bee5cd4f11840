// Stand-in for a piece of the Google Mobile Ads SDK internals: an entry of the ad cache service; empty when the service gave none.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class CacheEntry implements Parcelable {
    public static final Creator<CacheEntry> CREATOR = new Creator<CacheEntry>() {
        @Override
        public CacheEntry createFromParcel(Parcel source) {
            return new CacheEntry();
        }

        @Override
        public CacheEntry[] newArray(int size) {
            return new CacheEntry[size];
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
