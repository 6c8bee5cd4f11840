package unnamed;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Logs the outcome of a banner load: 0 for the home screen's banner, 1 for the mirroring screen's.
 */
public final class BannerAdListener extends AdListener {
    public final int kind;

    public BannerAdListener(int kind) {
        this.kind = kind;
    }

    public final String tag() {
        return this.kind == 0 ? "HomeFragment" : "ScreenMirroringFragment";
    }

    @Override
    public final void onAdLoaded() {
        Log.d(tag(), "banner ad loaded");
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        AppLogger.log(tag(), "banner ad failed to load, error code " + errorCode);
    }
}
