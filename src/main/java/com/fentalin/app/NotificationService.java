/*
 * Runs as a foreground service and posts status notifications whose tap target depends on the
 * fragment passed in. onCreate must run first. It creates the purchase fragment, registers the
 * channel, builds the four PendingIntents that buildNotification reads, starts the foreground
 * state with a blank notification, and attaches a forever-observer to
 * MirrorToTvManager.mirrorState that onDestroy removes. foregroundStarted is set only by
 * showNotification, so its first successful call goes through startForeground even when onCreate
 * has already started the foreground, and later calls go through notify. If the system refuses a
 * foreground start on API 31 or later, a notice pointing to the battery saver settings is posted
 * instead.
 */
package com.fentalin.app;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.fentalin.app.ui.home.HomeActivity;
import com.fentalin.lg.R;

import kotlin.jvm.internal.Intrinsics;

import unnamed.MirrorToTvManager;
import unnamed.ActionLambda;
import unnamed.NotificationBuilder;
import unnamed.ScreenMirroringFragment;
import unnamed.PurchaseFragment;
import unnamed.HomeFragment;
import unnamed.ObserverWrapper;

public final class NotificationService extends Service {
    public static final int DEFAULT_FLAGS = 0;
    public final String tag;
    /**
     * Set only in showNotification after startForeground succeeds; the start in onCreate leaves it
     * false.
     */
    public boolean foregroundStarted;
    public PurchaseFragment purchaseFragment;
    public final ScreenMirroringFragment screenMirroringFragment;
    public final HomeFragment mainScreen;
    public String deviceName;
    public PendingIntent homeFragmentIntent;
    public PendingIntent screenMirroringFragmentIntent;
    public PendingIntent purchaseFragmentIntent;
    /**
     * Used when the fragment matches none of the three fragments this service owns, and when the
     * fragment is null.
     */
    public PendingIntent nullFragmentIntent;
    public final String channelId;
    private ObserverWrapper mirrorStateObserver;

    public NotificationService() {
        this.tag = "NotificationService";
        this.screenMirroringFragment = new ScreenMirroringFragment();
        this.mainScreen = new HomeFragment();
        this.channelId = "com.fentalin.app";
        this.deviceName = "";
    }

    /**
     * Each fragment gets its own action, its class's canonical name or MAIN for null, which keeps
     * the four PendingIntents distinct even though all use request code 0.
     */
    public final PendingIntent buildFragmentIntent(Fragment fragment) {
        Intent intent = new Intent(this, HomeActivity.class);
        if (fragment == null) {
            intent.setAction("android.intent.action.MAIN");
        } else {
            intent.setAction(fragment.getClass().getCanonicalName());
        }

        intent.addCategory("android.intent.category.LAUNCHER");
        intent.setFlags(536870912);
        String str = tag;
        StringBuilder sb = new StringBuilder();
        sb.append("extra");
        // A freshly built intent carries no extras, so getExtras returns null and this logs
        // "extranull".
        sb.append(intent.getExtras());
        Log.d(str, sb.toString());
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, (268435456 | 67108864));
        return pendingIntent;
    }

    public final Notification buildNotification(Fragment fragment, String title, String text) {
        PendingIntent pendingIntent = this.nullFragmentIntent;
        if (pendingIntent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nullFragmentIntent");
            throw null;
        }

        // Intrinsics.areEqual compares the argument with the fragments this service created, so
        // only those exact objects select a specific intent; any other fragment, null included,
        // keeps nullFragmentIntent.
        if (Intrinsics.areEqual(fragment, mainScreen)) {
            PendingIntent pendingIntent2 = this.homeFragmentIntent;
            if (pendingIntent2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("homeFragmentIntent");
                throw null;
            }
            Log.d(tag, "homeFragmentIntent");
            pendingIntent = pendingIntent2;
        } else {
            // purchaseFragment must already be set by onCreate even when the fragment is not the
            // purchase screen; otherwise this throws before any match is tried.
            PurchaseFragment purchaseFragment = this.purchaseFragment;
            if (purchaseFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("purchaseFragment");
                throw null;
            }
            if (Intrinsics.areEqual(fragment, purchaseFragment)) {
                PendingIntent pendingIntent3 = purchaseFragmentIntent;
                if (pendingIntent3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("purchaseFragmentIntent");
                    throw null;
                }

                Log.d(tag, "purchaseFragmentIntent");
                pendingIntent = pendingIntent3;
            } else if (Intrinsics.areEqual(fragment, screenMirroringFragment)) {
                PendingIntent pendingIntent4 = screenMirroringFragmentIntent;
                if (pendingIntent4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("screenMirroringFragmentIntent");
                    throw null;
                }

                Log.d(tag, "screenMirroringFragmentIntent");
                pendingIntent = pendingIntent4;
            }
        }

        NotificationBuilder notificationBuilder = new NotificationBuilder(this, channelId);
        notificationBuilder.notification.icon = R.drawable.app_icon_about;
        notificationBuilder.contentTitle = NotificationBuilder.limitCharSequenceLength(title);
        notificationBuilder.contentText = NotificationBuilder.limitCharSequenceLength(text);
        // Unlike the Firebase message path, this notice uses priority 0 and the app icon.
        notificationBuilder.priority = 0;
        notificationBuilder.contentIntent = pendingIntent;
        notificationBuilder.setFlag(16, true);

        Notification notification = notificationBuilder.build();
        return notification;
    }

    public final void showBatterySaverNotification() {
        Object systemService = this.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationManager notificationManager = (NotificationManager) systemService;
        Intent intent = new Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                67108864 | 134217728);

        NotificationBuilder notificationBuilder =
                new NotificationBuilder(this, channelId);
        notificationBuilder.notification.icon = R.drawable.app_icon_about;
        notificationBuilder.contentTitle =
                NotificationBuilder.limitCharSequenceLength("Battery Saver Restriction");
        notificationBuilder.contentText =
                NotificationBuilder.limitCharSequenceLength("Is battery saver turned on? Tap to check settings.");
        notificationBuilder.priority = 0;
        notificationBuilder.contentIntent = pendingIntent;
        notificationBuilder.setFlag(16, true);

        Notification notification = notificationBuilder.build();
        // Uses the fixed id 2, so repeated refusals replace a single notice instead of stacking.
        notificationManager.notify(2, notification);
    }

    public final void showNotification(Fragment fragment, String title, String text) {
        StringBuilder sb = new StringBuilder();
        sb.append("shownoti ");
        sb.append(title);
        sb.append(" ");
        sb.append(text);
        Log.d(tag, sb.toString());

        Notification notification2 = this.buildNotification(fragment, title, text);
        NotificationManagerCompat notificationManagerCompat =
                NotificationManagerCompat.from(this);

        // Without the notification permission nothing is shown at all, and the foreground start is
        // not attempted either.
        if (PermissionChecker.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") ==
        PackageManager.PERMISSION_GRANTED) {
            if (!this.foregroundStarted) {
                try {
                    // The id is the low 32 bits of the current millisecond time, e.g. 4294967396
                    // ms casts to 100.
                    this.startForeground((int) System.currentTimeMillis(), notification2);
                    this.foregroundStarted = true;
                } catch (Exception ex) {
                    // The SDK check comes first because ForegroundServiceStartNotAllowedException
                    // exists only from API 31; any other failure is swallowed and leaves
                    // foregroundStarted false, so the next call tries startForeground again.
                    if ((Build.VERSION.SDK_INT >= 31) && ex instanceof ForegroundServiceStartNotAllowedException) {
                        showBatterySaverNotification();
                    }
                }
            } else {
                // Millisecond-based ids make each call a new notification unless two calls fall in
                // the same millisecond.
                notificationManagerCompat.notify((int) System.currentTimeMillis(), notification2);
            }
        }

    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onDestroy() {
        // Observers added with observeForever are not removed by LiveData on its own, so without
        // this the state source would keep holding this service after it is destroyed.
        if (this.mirrorStateObserver != null) {
            MirrorToTvManager.mirrorState.removeObserver(this.mirrorStateObserver);
            this.mirrorStateObserver = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onCreate() {
        Notification notification;

        super.onCreate();
        // Created here and not in the constructor; buildNotification and the intent setup below
        // throw while it is still null.
        this.purchaseFragment = new PurchaseFragment();
        String channelName = this.getString(R.string.app_name);

        // Same id as the channel in FentaLinApplication; re-creating it updates the name and
        // description.
        NotificationChannel notificationChannel =
                new NotificationChannel(channelId,
                        channelName,
                        4);
        notificationChannel.setDescription("description");
        notificationChannel.setAllowBubbles(true);

        Object notificationService = this.getSystemService("notification");
        NotificationManager mNotificationManager = (NotificationManager) notificationService;
        mNotificationManager.createNotificationChannel(notificationChannel);

        this.homeFragmentIntent = this.buildFragmentIntent((Fragment) this.mainScreen);
        this.screenMirroringFragmentIntent = this.buildFragmentIntent((Fragment) this.screenMirroringFragment);
        PurchaseFragment purchaseFragment = this.purchaseFragment;
        if (purchaseFragment != null) {

            this.purchaseFragmentIntent = this.buildFragmentIntent((Fragment)purchaseFragment);
            // nullFragmentIntent must be set before the next line, because buildNotification
            // throws without it.
            this.nullFragmentIntent = this.buildFragmentIntent((Fragment)null);
            // A blank title and text with a null fragment, so tapping this first notice opens
            // HomeActivity with the MAIN action.
            notification = this.buildNotification((Fragment)null, "", "");

            try {
                // Uses the fixed id 1 and service type 32 exactly as written; success here does
                // not set foregroundStarted.
                this.startForeground( 1, notification, 32);
            } catch (Exception ex) {
                if (Build.VERSION.SDK_INT >= 31 && ex instanceof ForegroundServiceStartNotAllowedException) {
                    showBatterySaverNotification();
                }
            }
            LiveData stateSource = MirrorToTvManager.mirrorState;
            ActionLambda actionLambda = new ActionLambda(this, 17);
            // The field keeps this exact wrapper object so that onDestroy can remove the same
            // observer that was added.
            this.mirrorStateObserver = new ObserverWrapper(3, actionLambda);
            stateSource.observeForever(this.mirrorStateObserver);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("purchaseFragment");
            throw null;
        }

    }
}
