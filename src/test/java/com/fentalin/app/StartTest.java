/*
 * Checks where the app goes at launch and what the Application sets up. A first start must land on
 * OnBoardingActivity at page 0 with WelcomeFragment and store an install time. After onboarding is
 * skipped, a relaunch in the same test must land on HomeActivity showing HomeFragment, with the
 * MAIN action passed on as the "action" extra. A third test expects two high-importance
 * notification channels and a BillingDataSource singleton shared with the app container. There is
 * no reset step here, unlike the casting tests.
 */
package com.fentalin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.fentalin.app.ui.home.HomeActivity;
import com.fentalin.app.ui.onboarding.OnBoardingActivity;
import com.fentalin.lg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppPreferences;
import unnamed.BillingDataSource;
import unnamed.HomeFragment;
import unnamed.WelcomeFragment;

/** The Application's start and SplashScreen's routing to onboarding or home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartShowsOnboardingOnItsFirstPage() throws Exception {
        Activity activity = AppHost.launch(false);
        assertTrue(activity instanceof OnBoardingActivity);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Page index 0 of the view pager is the first onboarding page, and the activity's
        // fragments list must hold WelcomeFragment at that same index.
        assertEquals(0, pager.getCurrentItem());
        assertTrue(((OnBoardingActivity) activity).fragments.get(0) instanceof WelcomeFragment);
        // A first start records the install time.
        assertTrue(AppPreferences.getInstallTime() > 0L);
    }

    @Test
    public void returningStartShowsHomeWithTheLaunchAction() throws Exception {
        // Onboarding finished (Skip) is remembered: the next start goes home.
        OnBoardingActivity onboarding = OnBoardingTest.start();
        // Pressing Skip must both leave onboarding and store that it is done; the relaunch below
        // depends on that stored state.
        OnBoardingTest.press(onboarding, R.id.skipButton);
        OnBoardingTest.assertWentHome(onboarding);
        Activity activity = AppHost.launch(false);
        assertTrue(activity instanceof HomeActivity);
        assertTrue(((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("HomeFragment") instanceof HomeFragment);
        // SplashScreen forwards its intent's action to home.
        assertEquals(Intent.ACTION_MAIN, activity.getIntent().getStringExtra("action"));
    }

    @Test
    public void applicationCreatesChannelsAndBilling() {
        FentaLinApplication app = (FentaLinApplication) RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // getNotificationChannel gives null for an id with no channel, so a missing channel fails
        // at the getImportance call that follows.
        NotificationChannel status = manager.getNotificationChannel("com.fentalin.app");
        NotificationChannel offers = manager.getNotificationChannel("airbeam_tv_offers");
        assertEquals(NotificationManager.IMPORTANCE_HIGH, status.getImportance());
        assertEquals(app.getString(R.string.app_name), status.getName().toString());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, offers.getImportance());
        // The singleton must exist and be the very instance held by the container's billing
        // adapter, not a second copy.
        assertNotNull(BillingDataSource.instance);
        assertEquals(BillingDataSource.instance, app.getAppContainer().billingAdapter.billingDataSource);
    }
}
