/*
 * Stores a loaded ad on ScreenMirroringFragment.interstitialAd with a dismiss action attached, and
 * clears that field when loading fails.
 */
package unnamed;

/**
 * Keeps the mirroring screen's interstitial once loaded. When the shown ad closes, mirroring
 * starts and the next ad is loaded.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final ScreenMirroringFragment fragment;
    public final int requestType;

    public InterstitialLoadCallback(ScreenMirroringFragment fragment, int requestType) {
        this.fragment = fragment;
        this.requestType = requestType;
    }

    @Override
    public final void onAdLoaded(LoadedInterstitialAd ad) {
        AppLogger.log(this.fragment.logTag, "interstitial ad loaded");
        // The dismiss action is attached before the ad is published on the fragment, so any ad the
        // fragment shows already has it.
        ad.onDismissed = new Runnable() {
            @Override
            public void run() {
                fragment.interstitialAd = null;
                // A fragment removed while the ad was up neither starts mirroring nor loads again,
                // though the field is still cleared.
                if (fragment.isAdded()) {
                    fragment.toggleMirroring(true);
                    // The reload reuses the request type this callback was created with.
                    fragment.loadInterstitialAd(requestType);
                }
            }
        };
        this.fragment.interstitialAd = ad;
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        AppLogger.log(this.fragment.logTag, "interstitial ad failed to load, error code " + errorCode);
        // Clearing the field leaves no ad from an earlier load to show.
        this.fragment.interstitialAd = null;
    }
}
