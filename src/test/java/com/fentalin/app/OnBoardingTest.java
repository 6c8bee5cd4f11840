/*
 * Robolectric tests that walk OnBoardingActivity from a first launch. Pages are read from
 * activity.fragments at the ViewPager's current item, and buttons are clicked on whichever page is
 * on screen, with the main looper idled after each click so that queued work runs. Leaving
 * onboarding is recognised by two things together: the next started activity intent names
 * HomeActivity, and the activity is finishing. The static helpers are package-visible and are
 * reused by PaywallTest.
 */
package com.fentalin.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.fentalin.app.ui.home.HomeActivity;
import com.fentalin.app.ui.onboarding.OnBoardingActivity;
import com.fentalin.lg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import unnamed.FeaturesFragment;
import unnamed.PermissionFragment;
import unnamed.PurchaseFragment;

/** The onboarding pager, its Continue and Skip buttons, the storage permission page. */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingTest {
    /**
     * The one permission the permission page asks for; the same array is compared with the request
     * and granted to the app.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE};

    /** The onboarding a first start shows. */
    static OnBoardingActivity start() throws Exception {
        // The cast throws a ClassCastException if launch returns any other activity.
        return (OnBoardingActivity) AppHost.launch(false);
    }

    static int page(OnBoardingActivity activity) {
        // Page 0 is the first page, and each Continue press in these tests raises the index by
        // one.
        return ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem();
    }

    /** The view with this id on the page on screen. */
    static View button(OnBoardingActivity activity, int id) {
        // fragments is indexed by page number; requireView throws if that page's fragment has no
        // view yet.
        return ((Fragment) activity.fragments.get(page(activity))).requireView().findViewById(id);
    }

    static void press(OnBoardingActivity activity, int id) {
        button(activity, id).performClick();
        // Idling lets whatever the click handler posted, such as a page change or a started
        // activity, finish before the test checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity of this app that was started, skipping intents for other apps. */
    static Intent nextStarted() {
        Intent intent;
        do {
            // Each call consumes intents, so a later call sees only later starts; intents with no
            // component are skipped, and null means the queue is empty.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    static void assertWentHome(OnBoardingActivity activity) {
        Intent next = nextStarted();
        // A null intent is mapped to null so the assertion fails with a message instead of a
        // NullPointerException.
        assertEquals(HomeActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void continueMovesOnePagePerPress() throws Exception {
        OnBoardingActivity activity = start();
        press(activity, R.id.continueButton);
        assertEquals(1, page(activity));
        // Pages 1, 2 and 3 hold FeaturesFragment, PermissionFragment and PurchaseFragment, in that
        // order.
        assertTrue(activity.fragments.get(1) instanceof FeaturesFragment);
        press(activity, R.id.continueButton);
        assertEquals(2, page(activity));
        assertTrue(activity.fragments.get(2) instanceof PermissionFragment);
        press(activity, R.id.continueButton);
        assertEquals(3, page(activity));
        assertTrue(activity.fragments.get(3) instanceof PurchaseFragment);
        // Even on the last page, Continue neither starts an activity nor finishes onboarding.
        assertNull(nextStarted());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void skipGoesHome() throws Exception {
        OnBoardingActivity activity = start();
        press(activity, R.id.skipButton);
        assertWentHome(activity);
    }

    @Test
    public void allowAsksStoragePermissionAndGrantGoesHome() throws Exception {
        OnBoardingActivity activity = start();
        press(activity, R.id.continueButton);
        press(activity, R.id.continueButton);
        press(activity, R.id.allowButton);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The permission page asks with request code 100 for exactly the storage permission.
        assertEquals(100, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);
        // Denied or cancelled: onboarding stays.
        activity.onRequestPermissionsResult(100, STORAGE, new int[]{-1});
        activity.onRequestPermissionsResult(100, STORAGE, new int[0]);
        assertNull(nextStarted());
        assertFalse(activity.isFinishing());
        // The shadow grant comes before the result, so any permission check the activity makes
        // also sees the permission as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        activity.onRequestPermissionsResult(100, STORAGE, new int[]{0});
        assertWentHome(activity);
    }

    @Test
    public void resumingOnPermissionPageGoesHomeOnceGranted() throws Exception {
        OnBoardingActivity activity = start();
        press(activity, R.id.continueButton);
        press(activity, R.id.continueButton);
        // A pause and resume on the permission page makes the activity check the permission again;
        // while it is not granted, nothing starts.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        assertNull(nextStarted());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        assertWentHome(activity);
    }

    @Test
    public void failedOfferingsAreLoggedAndOnboardingCarriesOn() throws Exception {
        OnBoardingActivity activity = start();
        // Polls for up to 60 seconds, sleeping 200 ms per round and idling the main looper so the
        // offerings callback can be delivered.
        long end = System.currentTimeMillis() + 60_000;
        while (!offeringsErrorLogged() && System.currentTimeMillis() < end) {
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(offeringsErrorLogged());
        press(activity, R.id.continueButton);
        assertEquals(1, page(activity));
    }

    private static boolean offeringsErrorLogged() {
        // True once any log under the OnBoardingFragment tag has a message starting with
        // "onError".
        return ShadowLog.getLogsForTag("OnBoardingFragment").stream().anyMatch(log -> log.msg.startsWith("onError"));
    }
}
