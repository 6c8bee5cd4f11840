/*
 * Logging-only listener for the splash screen. A failed consent update logs its error code and
 * message as a warning. The messaging-token task logs either its exception as a warning or the
 * token as a debug line. Every line goes under the activity's tag.
 */
package unnamed;

import android.util.Log;

import com.fentalin.app.ui.splash.SplashScreen;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * SplashScreen's listener for a failed consent update and for the Firebase Messaging token
 * request. Both outcomes are only logged.
 */
public final class TokenListener implements ConsentFormCallback, OnCompleteListener<String> {
    public final SplashScreen activity;

    public TokenListener(SplashScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateFailed(ConsentFormError error) {
        Log.w(this.activity.tag, "consent info update failed: " + error.errorCode + " " + error.message);
    }

    @Override
    public final void onComplete(Task<String> task) {
        if (!task.isSuccessful()) {
            Log.w(this.activity.tag, "Fetching FCM registration token failed", task.getException());
            return;
        }
        Log.d(this.activity.tag, "FCM registration token: " + task.getResult());
    }
}
