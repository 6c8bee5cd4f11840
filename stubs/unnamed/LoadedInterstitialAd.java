// Stand-in for Google Mobile Ads' loaded InterstitialAd (20.0+ API) over the served 19.0.1 InterstitialAd.
package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.InterstitialAd;

public final class LoadedInterstitialAd {
    public final InterstitialAd ad;
    /** Run when the shown ad is closed. */
    public Runnable onDismissed;

    public LoadedInterstitialAd(InterstitialAd ad) {
        this.ad = ad;
    }

    public final void show(Activity activity) {
        this.ad.show();
    }
}
