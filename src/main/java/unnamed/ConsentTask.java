/*
 * Once a consent form has loaded, shows it over the stored activity. The listener passed to the
 * form is built from the same consent info and fragment this task was given, so the dismissal is
 * handled against them.
 */
package unnamed;

import android.app.Activity;

/**
 * Shows a loaded consent form; its dismissal reaches the fragment through ConsentListener.
 */
public final class ConsentTask implements ConsentFormLoadListener {
    public final int kind;
    public final HomeFragment fragment;
    public final Activity activity;
    public final ConsentInfo consentInfo;

    public ConsentTask(HomeFragment fragment, Activity activity, ConsentInfo consentInfo, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.activity = activity;
        this.consentInfo = consentInfo;
    }

    @Override
    public final void onConsentFormLoaded(ConsentForm form) {
        form.show(this.activity, new ConsentListener(this.consentInfo, this.fragment));
    }
}
