// Stand-in for Google's UMP ConsentInformation: no consent is required here, so ads may be requested at once.
package unnamed;

import android.app.Activity;

public final class ConsentInfo {
    /** ConsentStatus.NOT_REQUIRED */
    public static final int CONSENT_NOT_REQUIRED = 1;

    public enum PrivacyOptionsRequirementStatus {
        UNKNOWN,
        NOT_REQUIRED,
        REQUIRED
    }

    public final void requestConsent(Activity activity, ConsentRequestParams params,
            ConsentUpdateListener onSuccess, ConsentFormCallback onFailure) {
        onSuccess.onConsentInfoUpdated();
    }

    public final boolean canRequestAds() {
        return true;
    }

    public final int getConsentStatus() {
        return CONSENT_NOT_REQUIRED;
    }

    public final PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
    }
}
