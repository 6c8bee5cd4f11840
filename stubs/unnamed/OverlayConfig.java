// Stand-in for the Google Mobile Ads SDK's overlay settings parcel (test ad, screen state, alert window, scale, closeability).
package unnamed;

public final class OverlayConfig {
    public final boolean googleAdsTest;
    public final boolean screenActive;
    public final boolean canUseSystemAlertWindow;
    public final float scale;
    public final boolean closeable;
    public final boolean customCloseAllowed;
    public final boolean immersive;

    public OverlayConfig(boolean googleAdsTest, boolean screenActive, boolean canUseSystemAlertWindow, float scale, boolean closeable,
            boolean customCloseAllowed, boolean immersive) {
        this.googleAdsTest = googleAdsTest;
        this.screenActive = screenActive;
        this.canUseSystemAlertWindow = canUseSystemAlertWindow;
        this.scale = scale;
        this.closeable = closeable;
        this.customCloseAllowed = customCloseAllowed;
        this.immersive = immersive;
    }
}
