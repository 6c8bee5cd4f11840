/*
 * Robolectric tests that drive NotificationService through the shared mirroring LiveData, and
 * ABTVFirebaseMessagingService through hand-built receive intents. Each test then reads back what
 * the shadow NotificationManager holds. Notifications are looked up by their title text, and the
 * intent saved in each content PendingIntent shows where a tap leads. Both tests grant
 * POST_NOTIFICATIONS before any post is expected. After each test, tearDown detaches the service's
 * observer from the static mirrorState and clears the current device, because both outlive a
 * single test.
 */
package com.fentalin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.fentalin.app.ui.home.HomeActivity;
import com.fentalin.lg.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import unnamed.ActionLambda;
import unnamed.AppPreferences;
import unnamed.DeviceManager;
import unnamed.HomeFragment;
import unnamed.KRendererDevice;
import unnamed.MirrorToTvManager;
import unnamed.ObserverWrapper;
import unnamed.PlayerState;
import unnamed.PurchaseFragment;
import unnamed.ScreenMirroringFragment;

/** Status notifications of NotificationService, where their taps lead, and FCM offer messages. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    /**
     * The Robolectric application of the running test: its shadow records started services and
     * granted permissions, and its getString resolves the title resources compared against.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        // The service observes the process-wide mirroring state forever; later tests must not reach it.
        Field field = LiveData.class.getDeclaredField("mObservers");
        // LiveData keeps its observers in a private map field, so reflection is the only way to
        // list them; the map's keys are the registered Observer objects.
        field.setAccessible(true);
        // Matches are collected first and removed after the loop, so the map is never changed
        // while it is being iterated.
        List<Observer> observers = new ArrayList<>();
        for (Iterator<Map.Entry<Observer, ?>> it = ((Iterable<Map.Entry<Observer, ?>>) field.get(MirrorToTvManager.mirrorState)).iterator(); it.hasNext(); ) {
            Observer observer = it.next().getKey();
            // Only observers wrapping an ActionLambda whose receiver is a NotificationService are
            // taken, so observers registered by other owners of mirrorState stay in place.
            if (observer instanceof ObserverWrapper && ((ObserverWrapper) observer).function instanceof ActionLambda
                    && ((ActionLambda) ((ObserverWrapper) observer).function).receiver instanceof NotificationService) {
                observers.add(observer);
            }
        }
        observers.forEach(MirrorToTvManager.mirrorState::removeObserver);
        // The singleton's device was set by the mirroring test; clearing it keeps that device from
        // reaching later tests.
        DeviceManager.getInstance().currentDevice = null;
    }

    @Test
    public void mirroringStatePostsNotificationsThatOpenTheirScreen() throws Exception {
        Activity home = AppHost.launch(true);
        assertTrue(home instanceof HomeActivity);
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // HomeActivity starts the status service; Android creates it from that intent.
        Intent started;
        // getNextStartedService pops intents in start order, and the loop discards every other
        // service until NotificationService's; if the queue runs out first, started is null and
        // the loop ends in a NullPointerException rather than an assertion.
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!NotificationService.class.getName().equals(started.getComponent().getClassName()));
        // Earlier tests in this process may have left a session state: start from a ready one.
        MirrorToTvManager.mirrorState.setValue(PlayerState.MIRRORING_TO_TV_READY);
        // Building from the very intent HomeActivity sent, then calling create and startCommand
        // with flags 0 and start id 1, runs onCreate and onStartCommand as the system would,
        // against the ready state set just above.
        NotificationService service = Robolectric.buildService(NotificationService.class, started).create().startCommand(0, 1).get();
        KRendererDevice tv = new KRendererDevice();
        tv.friendlyName = "Living Room";
        // Installed before the first state change, so the service's reaction to PLAYING already
        // sees a current device.
        DeviceManager.getInstance().currentDevice = tv;

        // Unpaid: playing offers the upgrade, and 30 s later the session's own notification follows.
        setState(PlayerState.MIRRORING_TO_TV_PLAYING);
        Notification goPro = posted(R.string.go_pro_start_title);
        // The status notifications use a channel whose id is the package name.
        assertEquals("com.fentalin.app", goPro.getChannelId());
        // The tap intent's action carries the canonical class name of the fragment HomeActivity is
        // to show.
        assertEquals(PurchaseFragment.class.getCanonicalName(), tapped(goPro).getAction());
        // Right after PLAYING only the upgrade offer exists; the session notification is still
        // queued on the looper.
        assertNull(find(R.string.start_mirroring_title));
        // idleFor moves the main looper's clock forward 30 seconds, which runs the delayed post of
        // the session notification.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(HomeFragment.class.getCanonicalName(), tapped(posted(R.string.start_mirroring_title)).getAction());

        setState(PlayerState.MIRRORING_TO_TV_STOPPED);
        // posted fails with "no notification titled ..." if STOPPED produced nothing.
        Notification stopped = posted(R.string.stop_mirroring_title);

        // Each tap opens HomeActivity on the screen its action names; a running HomeActivity gets
        // the tap as a new intent.
        ActivityController<HomeActivity> running = open(service.screenMirroringFragmentIntent);
        assertTrue(screen(running) instanceof ScreenMirroringFragment);
        running.newIntent(tapped(stopped));
        // Idling lets the fragment transaction caused by the new intent commit before screen reads
        // the container.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen(running) instanceof HomeFragment);
    }

    @Test
    public void firebaseMessageShowsOfferUnlessNotificationsAreOff() throws Exception {
        AppHost.startProviders();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // Only create is run; each message is then passed straight to handleIntent.
        ABTVFirebaseMessagingService service = Robolectric.buildService(ABTVFirebaseMessagingService.class).create().get();

        service.handleIntent(message("m1", "Half price", "Pro for less today"));
        // The "title" extra of message m1 becomes the notification title that posted searches for.
        Notification offer = posted("Half price");
        assertEquals("airbeam_tv_offers", offer.getChannelId());
        // The offers channel must exist in the manager, not merely be named on the notification.
        assertNotNull(manager().getNotificationChannel("airbeam_tv_offers"));
        Intent tap = tapped(offer);
        // Unlike the status notifications, an offer's tap names HomeActivity by component rather
        // than naming a screen in its action.
        assertEquals(HomeActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("Pro for less today", offer.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // commit writes synchronously, so the switch is off before the next message is handled.
        AppPreferences.preferences.edit().putBoolean("NOTIFICATIONS_ENABLED", false).commit();
        service.handleIntent(message("m2", "Second offer", "-"));
        // find is used instead of posted because absence is the expected outcome here.
        assertNull(find("Second offer"));
    }

    /** A data message as Google Play services hands it to the app's messaging service. */
    private static Intent message(String id, String title, String body) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
        intent.putExtra("google.message_id", id);
        intent.putExtra("from", "000000000000");
        // title and body travel as plain extras; the first test checks that they come back as the
        // notification's title and text.
        intent.putExtra("title", title);
        intent.putExtra("body", body);
        return intent;
    }

    private static void setState(PlayerState state) {
        MirrorToTvManager.mirrorState.setValue(state);
        // Idling runs whatever the observers posted to the main looper in response, so the
        // notifications exist when the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private NotificationManager manager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private Notification find(String title) {
        // A linear search in which the first notification whose EXTRA_TITLE text equals the title
        // wins; notifications without a title are skipped, and null means no match.
        for (Notification notification : shadowOf(manager()).getAllNotifications()) {
            CharSequence text = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
            if (text != null && title.equals(text.toString())) {
                return notification;
            }
        }
        return null;
    }

    private Notification find(int titleRes) {
        return find(app.getString(titleRes));
    }

    /**
     * Resolves the string resource, then asserts that a notification with that title exists.
     */
    private Notification posted(int titleRes) {
        return posted(app.getString(titleRes));
    }

    private Notification posted(String title) {
        Notification notification = find(title);
        assertNotNull("no notification titled " + title, notification);
        return notification;
    }

    private static Intent tapped(Notification notification) {
        // The shadow keeps the Intent the PendingIntent was created with, so the tap target is
        // read without sending anything.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /** Starts HomeActivity from a notification's intent, as a tap does while it isn't running. */
    private static ActivityController<HomeActivity> open(PendingIntent pendingIntent) {
        Intent intent = shadowOf(pendingIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume; the idle after it settles the fragment transactions
        // that pick the screen.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static Fragment screen(ActivityController<HomeActivity> controller) {
        // The fragment now shown in the container, or null if none has been added.
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
    }
}
