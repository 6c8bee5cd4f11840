// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (20.0+ API), which the served 19.0.1 SDK lacks.
package unnamed;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(LoadedInterstitialAd ad) {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
