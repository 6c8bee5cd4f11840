package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends the app's numbered events to Firebase Analytics. SplashScreen creates the instance and
 * binds it to FirebaseAnalytics before the first event.
 */
public final class EventLogger {
    public static EventLogger instance;
    public FirebaseAnalytics analytics;

    /**
     * Logs event number eventId with its parameters. Nothing is sent while no instance or
     * analytics is bound.
     */
    public static void logEvent(int eventId, Bundle params) {
        EventLogger logger = instance;
        if (logger == null || logger.analytics == null) {
            AppLogger.log("EventLogger", "not initialised, dropping event " + eventId);
            return;
        }
        logger.analytics.logEvent("event_" + eventId, params);
    }
}
