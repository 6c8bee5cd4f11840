/*
 * Handles consent callbacks for a HomeFragment. After consent info is updated, it shows the ad
 * banner if a stored flag says consent was given, and otherwise loads a consent form. When a form
 * result or an update failure arrives and ads may be requested, it stores that flag and shows the
 * banner. The CONSENTGIVEN preference in AppPreferences.preferences is the state shared between
 * these paths.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import java.util.Queue;

public final class ConsentListener implements ConsentFormCallback, ResultCallback3, ConsentUpdateListener {

    public final ConsentInfo consentInformation;

    public final HomeFragment fragment;

    /**
     * Both constructors set the same two fields and differ only in parameter order.
     * onConsentInfoUpdated uses the other one to build the listener it hands to the form loader.
     */
    public ConsentListener(HomeFragment fragment, ConsentInfo consentInformation) {
        this.fragment = fragment;
        this.consentInformation = consentInformation;
    }

    @Override
    public void onConsentInfoUpdated() {
        ConsentInfo consentInfo = this.consentInformation;
        // getClass() serves as a null check, so a null ConsentInfo throws NullPointerException
        // here.
        consentInfo.getClass();
        Log.d("HomeFragment", "OnConsentInfoUpdateSuccessListener");
        SharedPreferences sharedPreferences = AppPreferences.preferences;
        // Unlike the result paths, which skip the write when preferences are null, this path
        // throws if AppPreferences.preferences is null.
        sharedPreferences.getClass();
        boolean consentGiven = sharedPreferences.getBoolean("CONSENTGIVEN", false);
        HomeFragment homeFragment = this.fragment;
        // A stored true skips the form entirely. This class only ever writes true to the flag.
        if (consentGiven) {
            Log.d("HomeFragment", "setupGoogleBannerAds isConsentGiven is true");
            homeFragment.updateAdBanner();
            return;
        }
        Log.d("HomeFragment", "isConsentGiven false");
        // The form is loaded only while unusedFlag is false and the fragment is attached to an
        // activity; otherwise the callback ends without effect.
        if (!homeFragment.unusedFlag) {
            FragmentActivity activity = homeFragment.getActivity();
            if (activity != null) {
                ConsentTask formTask = new ConsentTask(homeFragment, activity, consentInfo, 5);
                ConsentListener dismissListener = new ConsentListener(consentInfo, homeFragment);
                // The current time is queued in the form state's timestamp queue before load is
                // called, so the entry exists whatever the load does.
                ConsentSdkComponent component = ConsentSdkComponent.fromContext(activity);
                ((Queue) ((ConsentFormState) ((LazyBinding) component.formStateBinding).resolve()).timestampQueue.get())
                        .add(System.currentTimeMillis());
                ((ConsentFormLoader) ((LazyBinding) component.formLoaderBinding).resolve())
                        .load(formTask, dismissListener, false);
            }
        }
    }

    @Override
    public void onResult(ConsentFormError errorBuilder) {
        SharedPreferences sharedPreferences;
        SharedPreferences.Editor edit;
        SharedPreferences.Editor putBoolean;
        ConsentInfo consentInfo = this.consentInformation;
        // Nothing is stored or shown when ads cannot be requested.
        if (consentInfo.canRequestAds()) {
            Log.d("HomeFragment", "setupGoogleBannerAds consent given " + errorBuilder.message + " consent status=" + consentInfo.getConsentStatus() + ", PrivacyOptionsRequirementStatus =" + consentInfo.getPrivacyOptionsRequirementStatus());
            sharedPreferences = AppPreferences.preferences;
            // A null preferences object or editor skips the write, but the banner is still
            // updated.
            if (sharedPreferences != null && (edit = sharedPreferences.edit()) != null) {
                putBoolean = edit.putBoolean("CONSENTGIVEN", true);
            } else {
                putBoolean = null;
            }
            if (putBoolean != null) {
                // commit writes synchronously on the calling thread, and its boolean result is
                // ignored.
                putBoolean.commit();
            }
            this.fragment.updateAdBanner();
        }
    }

    @Override
    public void onConsentInfoUpdateFailed(ConsentFormError errorBuilder) {
        SharedPreferences sharedPreferences;
        SharedPreferences.Editor edit;
        SharedPreferences.Editor putBoolean;
        String message = errorBuilder.message;
        ConsentInfo consentInfo = this.consentInformation;
        // The error is logged on every failure, before the check on whether ads may be requested.
        AppLogger.log("HomeFragment", "consent load error = " + message + " consent status=" + consentInfo.getConsentStatus());
        if (consentInfo.canRequestAds()) {
            Log.d("HomeFragment", "setupGoogleBannerAds consent given " + message + " consent status=" + consentInfo.getConsentStatus() + ", PrivacyOptionsRequirementStatus =" + consentInfo.getPrivacyOptionsRequirementStatus());
            sharedPreferences = AppPreferences.preferences;
            if (sharedPreferences != null && (edit = sharedPreferences.edit()) != null) {
                putBoolean = edit.putBoolean("CONSENTGIVEN", true);
            } else {
                putBoolean = null;
            }
            if (putBoolean != null) {
                putBoolean.commit();
            }
            this.fragment.updateAdBanner();
        }
    }

    public ConsentListener(ConsentInfo consentInformation, HomeFragment fragment) {
        this.consentInformation = consentInformation;
        this.fragment = fragment;
    }
}
