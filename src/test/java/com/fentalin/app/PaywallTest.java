/*
 * Robolectric tests of the paywall that OnBoardingTest's helpers reach after three Continue
 * presses. They check its subtitle and video view, purchasing while billing is unreachable or the
 * product is already owned, the delayed close button, and the terms and privacy pages. Purchase
 * state is read through BillingDataSource.instance and AppPreferences.preferences, which belong to
 * the whole process; for that reason ownedProductGoesHome restores the flag it sets in a finally
 * block.
 */
package com.fentalin.app;

import static com.fentalin.app.OnBoardingTest.assertWentHome;
import static com.fentalin.app.OnBoardingTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.fentalin.app.ui.onboarding.OnBoardingActivity;
import com.fentalin.lg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import kotlinx.coroutines.flow.MutableStateFlow;
import unnamed.AppPreferences;
import unnamed.BillingDataSource;
import unnamed.PurchaseFragment;

/** The paywall page of onboarding (PurchaseFragment). */
@RunWith(RobolectricTestRunner.class)
public class PaywallTest {

    /** Onboarding walked by Continue to its last page, the paywall. */
    private static OnBoardingActivity openPaywall() throws Exception {
        OnBoardingActivity activity = OnBoardingTest.start();
        for (int i = 0; i < 3; i++) {
            OnBoardingTest.press(activity, R.id.continueButton);
        }
        // Three presses from page 0 reach index 3; this guards that the paywall really is on
        // screen.
        assertTrue(activity.fragments.get(OnBoardingTest.page(activity)) instanceof PurchaseFragment);
        return activity;
    }

    private static void click(OnBoardingActivity activity, int id) {
        // Delegating to press means every click here also idles the main looper.
        OnBoardingTest.press(activity, id);
    }

    @Test
    public void showsTrialTextAndNoVideoWithoutItsFile() throws Exception {
        OnBoardingActivity activity = openPaywall();
        TextView subtitle = (TextView) OnBoardingTest.button(activity, R.id.subtitleTextView);
        // The expected subtitle is the format resource filled with the string "7 ", trailing space
        // included.
        assertEquals(String.format(activity.getString(R.string.onboarding_4_description), "7 "), subtitle.getText().toString());
        // No raw resource onboarding_video_4 here: the video view stays empty.
        VideoView video = (VideoView) OnBoardingTest.button(activity, R.id.videoView);
        // With no video resource, neither a URI nor a prepared listener is ever set on the view.
        assertNull(shadowOf(video).getVideoURIString());
        assertNull(shadowOf(video).getOnPreparedListener());
    }

    @Test
    public void continueWithBillingUnreachableGrantsNothing() throws Exception {
        OnBoardingActivity activity = openPaywall();
        // Index 3 is the paywall page in activity.fragments.
        PurchaseFragment paywall = (PurchaseFragment) activity.fragments.get(3);
        click(activity, R.id.continueButton);
        // With billing unreachable, the view model's purchase status is -1 after Continue.
        assertEquals(-1, paywall.viewModel.purchaseStatus.getValue());
        assertNull(nextStarted());
        assertFalse(activity.isFinishing());
        // Nothing is recorded as owned, either in preferences or in the billing source's flows for
        // the paywall's productId.
        assertFalse(AppPreferences.preferences.getBoolean("INAPPPURCHASE", false));
        assertEquals(Boolean.FALSE, BillingDataSource.instance.isPurchased(paywall.productId).getValue());
        assertEquals(Boolean.FALSE, BillingDataSource.instance.premiumPurchased.getValue());
    }

    @Test
    public void ownedProductGoesHome() throws Exception {
        OnBoardingActivity activity = openPaywall();
        // isPurchased returns the state flow for one product id; setting it to TRUE and idling
        // lets the paywall react as if the product were owned.
        MutableStateFlow<Boolean> owned = BillingDataSource.instance.isPurchased("mflgtvpro001nt");
        try {
            owned.setValue(Boolean.TRUE);
            shadowOf(Looper.getMainLooper()).idle();
            assertWentHome(activity);
        } finally {
            // The flow belongs to the process-wide billing instance, so it is reset even when the
            // assertion fails.
            owned.setValue(Boolean.FALSE);
        }
    }

    @Test
    public void closeGoesHome() throws Exception {
        OnBoardingActivity activity = openPaywall();
        click(activity, R.id.closeButton);
        assertWentHome(activity);
        // Closing also stores ONBOARDING as true, alongside going home.
        assertTrue(AppPreferences.preferences.getBoolean("ONBOARDING", false));
    }

    @Test
    public void termsAndPrivacyOpenTheirPagesOverOnboarding() throws Exception {
        OnBoardingActivity activity = openPaywall();
        click(activity, R.id.terms_and_conditions);
        assertEquals(activity.getString(R.string.terms_of_use_url), openedUrl(activity));
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Back pops ConditionsFragment, so the privacy click below adds a new one that openedUrl
        // finds by the same tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ConditionsFragment"));
        click(activity, R.id.privacy_policy);
        assertEquals(activity.getString(R.string.privacy_policy_url), openedUrl(activity));
    }

    private static String openedUrl(OnBoardingActivity activity) {
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("ConditionsFragment");
        assertTrue(page.isVisible());
        // The page must be visible and attached directly under R.id.root, so it covers onboarding
        // rather than replacing a pager page.
        assertEquals(R.id.root, ((View) page.requireView().getParent()).getId());
        return page.requireArguments().getString("url");
    }

    @Test
    public void closeButtonAppearsAfterTheConfiguredDelay() throws Exception {
        OnBoardingActivity activity = OnBoardingTest.start();
        // Stored as the string "2" before the paywall is built; the close button then stays at
        // alpha 0 at 1.5 seconds and is fully shown by 6.5 seconds.
        AppPreferences.preferences.edit().putString("closeButtonHideDuration", "2").commit();
        for (int i = 0; i < 3; i++) {
            OnBoardingTest.press(activity, R.id.continueButton);
        }
        View close = OnBoardingTest.button(activity, R.id.closeButton);
        assertEquals(0f, close.getAlpha(), 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(0f, close.getAlpha(), 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1f, close.getAlpha(), 0f);
    }
}
