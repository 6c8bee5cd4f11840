/*
 * Logs the consent status and whether ads may be requested once the consent information has been
 * refreshed. It changes no state and uses the activity only for its log tag.
 */
package unnamed;

import android.util.Log;

import com.fentalin.app.ui.splash.SplashScreen;

/**
 * SplashScreen's consent-update success listener. kind tells this callback's uses apart; the
 * splash screen passes 11.
 */
public final class ConfigCallback implements ConsentUpdateListener {
    public final SplashScreen activity;
    public final ConsentInfo consentInformation;
    public final int kind;

    public ConfigCallback(SplashScreen activity, ConsentInfo consentInformation, int kind) {
        this.activity = activity;
        this.consentInformation = consentInformation;
        this.kind = kind;
    }

    @Override
    public final void onConsentInfoUpdated() {
        // Reads from the ConsentInfo given at construction rather than from any argument, so the
        // log shows that object's state after the update.
        ConsentInfo consentInfo = this.consentInformation;
        Log.d(this.activity.tag, "consent info updated, consent status=" + consentInfo.getConsentStatus()
                + " canRequestAds=" + consentInfo.canRequestAds());
    }
}
