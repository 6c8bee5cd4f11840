/*
 * Turns each incoming Firebase message into a notification whose title and body come from the
 * message's "title" and "body" data entries, and which opens HomeActivity when tapped. The
 * notification is built every time but posted only when two things hold: the shared
 * NOTIFICATIONS_ENABLED preference is true, which is its default when the key is missing, and the
 * notification permission is granted. New registration tokens are only logged.
 */
package com.fentalin.app;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.PermissionChecker;

import com.fentalin.app.ui.home.HomeActivity;
import com.fentalin.lg.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Date;

import unnamed.NotificationBuilder;
import unnamed.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows each incoming data message as a notification on the "airbeam_tv_offers" channel created in
 * FentaLinApplication.
 */
public final class ABTVFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void onMessageReceived(RemoteMessage message) {
        super.onMessageReceived(message);
        // Map.get returns null for a missing key, so a message without these entries passes null
        // on to the length limiter.
        String title = message.getData().get("title");
        String body = message.getData().get("body");
        Context context = getApplicationContext();
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(268468224);
        int requestCode = 0;
        int flags = 67108864;
        PendingIntent contentIntent = PendingIntent.getActivity(this, requestCode, intent, flags);
        NotificationBuilder notificationBuilder = new NotificationBuilder(this,
                "airbeam_tv_offers");
        notificationBuilder.notification.icon = R.drawable.ic_notification_icon_small;
        notificationBuilder.contentTitle = NotificationBuilder.limitCharSequenceLength(title);
        notificationBuilder.contentText = NotificationBuilder.limitCharSequenceLength(body);
        notificationBuilder.contentIntent = contentIntent;
        notificationBuilder.priority = 1;
        notificationBuilder.setFlag(16, true);

        // AppPreferences.preferences is filled in FentaLinApplication.onCreate; while it is still
        // null the comparison sees null rather than TRUE, so nothing is posted.
        SharedPreferences sharedPreferences = AppPreferences.preferences;
        if (Intrinsics.areEqual(sharedPreferences != null
                ? Boolean.valueOf(sharedPreferences.getBoolean("NOTIFICATIONS_ENABLED", true)) : null, Boolean.TRUE)) {
            if (PermissionChecker.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS")
                    == 0) {
                Context applicationContext = context.getApplicationContext();
                NotificationManagerCompat notificationManagerCompat =
                        NotificationManagerCompat.from(applicationContext);
                Date now = new Date();
                // Seconds since the epoch reduced modulo Integer.MAX_VALUE so the int cast below
                // stays in range, e.g. 5,000,000,123 ms gives 5,000,000; two messages in the same
                // second share an id, so the later one replaces the earlier.
                long notificationId = now.getTime() / 1000L % 2147483647;
                notificationManagerCompat.notify((int) notificationId, notificationBuilder.build());
            }
        }
    }

    @Override
    public final void onNewToken(String token) {
        super.onNewToken(token);
        // The token is only written to the log; nothing here stores or sends it.
        Log.d("FCM", "FCM Token: " + token);
    }
}
