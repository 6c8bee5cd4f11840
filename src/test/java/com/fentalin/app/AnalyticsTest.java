package com.fentalin.app;

import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * App events reach Firebase Analytics. Its measurement runtime can't deliver events here (no
 * measurement service in this host), so the library's public logEvent is observed by a shadow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AnalyticsTest.ShadowFirebaseAnalytics.class, instrumentedPackages = "com.google.firebase.analytics")
public class AnalyticsTest {

    @Test
    public void appStartIsLoggedToFirebaseAnalytics() throws Exception {
        AppHost.launch(true);
        assertTrue(ShadowFirebaseAnalytics.logged.toString(), ShadowFirebaseAnalytics.logged.contains("event_1"));
    }

    @Implements(FirebaseAnalytics.class)
    public static class ShadowFirebaseAnalytics {
        static final List<String> logged = new ArrayList<>();

        @Implementation
        protected void logEvent(String name, Bundle params) {
            logged.add(name);
        }
    }
}
