// Stand-in for a piece of the Google Mobile Ads SDK internals: a listener of ad events carried as objects.
package unnamed;

import com.google.android.gms.internal.ads.zzau;

public interface AdEventObserver {
    void onAdEvent(zzau event);
}
