// Stand-in for the Google Mobile Ads SDK's internal ad listener: the ad lifecycle callbacks.
package unnamed;

public interface AdEventListener {
    void onAdClicked();

    void onAdOpened();

    void onAdClosed();

    void onAdLeftApplication();

    void onAdFailedToShow(int errorCode);

    void onAdSwipeGesture();

    void onAdRequested();

    void onAdImpression();

    void onVideoStarted();

    void onVideoCompleted();

    void onRewarded();

    void onAdLoaded();
}
