// Stand-in for Google Mobile Ads' static InterstitialAd.load (20.0+ API) over the served 19.0.1 InterstitialAd: loads one ad and reports to the callback.
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public final class InterstitialLoader {
    private InterstitialLoader() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, final InterstitialAdLoadCallback callback) {
        final InterstitialAd ad = new InterstitialAd(context);
        ad.setAdUnitId(adUnitId);
        final LoadedInterstitialAd loaded = new LoadedInterstitialAd(ad);
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                callback.onAdLoaded(loaded);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The 20.0+ callback gets a LoadAdError, not this int code.
                callback.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdClosed() {
                // Dismissal goes to a Runnable, not a FullScreenContentCallback.
                if (loaded.onDismissed != null) {
                    loaded.onDismissed.run();
                }
            }
        });
        ad.loadAd(request);
    }
}
