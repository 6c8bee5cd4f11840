/*
 * Tests the upgrade screen (PurchaseFragment2) and BillingDataSource against the real Play Billing
 * client, which finds no Play service here. One test opens the screen from home's banner and
 * expects three plans. It scrolls until Continue is fully visible, sees that a purchase cannot
 * start, opens the terms and privacy pages with their URLs, and closes back to home. The other
 * calls onPurchasesUpdated directly and expects only a completed purchase to set premiumPurchased
 * and the INAPPPURCHASE preference, not a cancelled or pending one. tearDown clears every purchase
 * flow on the static BillingDataSource.instance between tests.
 */
package com.fentalin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import androidx.core.widget.NestedScrollView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.fentalin.lg.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import kotlinx.coroutines.flow.MutableStateFlow;
import unnamed.AppPreferences;
import unnamed.BillingDataSource;
import unnamed.HomeFragment;
import unnamed.PurchaseFragment2;
import unnamed.PurchaseListAdapter;
import unnamed.TermsFragment;

/** Upgrade screen (PurchaseFragment2) and purchase processing on the real Play Billing client. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {
    private FragmentActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = (FragmentActivity) AppHost.launch(true);
    }

    @After
    public void tearDown() {
        BillingDataSource billing = BillingDataSource.instance;
        // BillingDataSource.instance outlives a test, so every purchased flow and the premium flag
        // are set back to false. Otherwise a purchase made in one test would show up in the next;
        // idle() lets observers see the reset.
        for (MutableStateFlow<Boolean> state : billing.purchasedStates.values()) {
            state.setValue(false);
        }
        billing.premiumPurchased.setValue(false);
        idle();
    }

    @Test
    public void upgradeScreenListsPlansAndButtonsAct() {
        // Home's Go-Pro banner opens the upgrade screen.
        click(R.id.upgradeToPro);
        PurchaseFragment2 upgrade = (PurchaseFragment2) screen();
        RecyclerView plans = activity.findViewById(R.id.purchase_details_container);
        assertTrue(plans.getAdapter() instanceof PurchaseListAdapter);
        // getChildCount counts rows the RecyclerView has laid out, so 3 means all three plans are
        // bound on screen, not just held by the adapter.
        assertEquals(3, plans.getChildCount());
        // The host's screen (470 dp) is shorter than the content: it scrolls to Continue.
        View continueButton = activity.findViewById(R.id.purchaseContinueButton);
        ((NestedScrollView) plans.getParent().getParent().getParent()).fullScroll(View.FOCUS_DOWN);
        idle();
        Rect shown = new Rect();
        // getGlobalVisibleRect is false when the button is entirely off screen, and comparing
        // heights also rejects a button only partly shown.
        assertTrue(continueButton.getGlobalVisibleRect(shown) && shown.height() == continueButton.getHeight());

        // Play has no product details here, so the purchase can't start.
        click(R.id.purchaseContinueButton);
        // A status of -1 and the upgrade screen still in the container mean the purchase did not
        // start.
        assertEquals(-1, upgrade.purchaseCallback.purchaseStatus.getValue());
        assertTrue(screen() == upgrade);

        click(R.id.terms_and_conditions);
        assertEquals(activity.getString(R.string.terms_of_use_url), ((TermsFragment) screen()).requireArguments().getString("url"));
        // Popping TermsFragment brings back the upgrade screen, so privacy_policy can be found and
        // clicked on it.
        back();
        click(R.id.privacy_policy);
        assertEquals(activity.getString(R.string.privacy_policy_url), ((TermsFragment) screen()).requireArguments().getString("url"));
        back();
        click(R.id.close_button);
        assertTrue(screen() instanceof HomeFragment);
    }

    @Test
    public void onlyCompletedPurchaseSetsInAppPurchase() throws Exception {
        // Bought from the upgrade screen, so home's own billing observers are off.
        click(R.id.upgradeToPro);
        BillingDataSource billing = BillingDataSource.instance;
        // The real billing client finds no Play service: nothing is purchased.
        assertFalse(billing.billingClient.isReady());
        assertFalse(billing.premiumPurchased.getValue());
        // With true as the default, this passes only if the key has been written as false, not
        // merely left absent.
        assertFalse(AppPreferences.preferences.getBoolean("INAPPPURCHASE", true));

        // Play's answers, simulated by this test: a cancelled flow, then a pending purchase.
        billing.onPurchasesUpdated(result(BillingClient.BillingResponseCode.USER_CANCELED), null);
        // In Play Billing, purchaseState 4 in the purchase JSON reads as pending and 0 as
        // purchased; the signature is left empty.
        billing.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), Collections.singletonList(
                new Purchase("{\"productId\":\"mflgtvpro003\",\"purchaseToken\":\"t1\",\"purchaseState\":4}", "")));
        // Nothing signals that processing has finished without a change, so the test waits a fixed
        // 500 ms and runs the Looper before checking.
        Thread.sleep(500);
        idle();
        assertFalse(billing.premiumPurchased.getValue());
        // Here the default is false, so the check passes whether the key is absent or stored as
        // false; either way the pending purchase must not set it.
        assertFalse(AppPreferences.preferences.getBoolean("INAPPPURCHASE", false));

        // A completed lifetime purchase.
        billing.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), Collections.singletonList(
                new Purchase("{\"productId\":\"mflgtvpro003\",\"purchaseToken\":\"t2\",\"purchaseState\":0}", "")));
        // Polls at most 50 times, 100 ms apart (about 5 s), and stops as soon as the preference
        // turns true; the asserts after the loop report it if it never does.
        for (int i = 0; i < 50 && !AppPreferences.preferences.getBoolean("INAPPPURCHASE", false); i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(billing.premiumPurchased.getValue());
        assertTrue(AppPreferences.preferences.getBoolean("INAPPPURCHASE", false));
    }

    /**
     * Builds a result that carries only the response code, which is all the onPurchasesUpdated
     * calls in this test vary.
     */
    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void back() {
        activity.getSupportFragmentManager().popBackStack();
        idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
