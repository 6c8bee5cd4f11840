/*
 * Foreground service that captures the screen, and audio when asked, through a MediaProjection
 * into a static shared muxer. Under muxerLock, an ACTION_START intent is handled only if no muxer
 * exists yet. It turns the quality string into a capture size, gets the projection, builds video
 * and audio capture encoders on a new muxer, prepares them and starts recording. Later starts are
 * ignored while a muxer exists. onDestroy stops and clears both encoders and the muxer under the
 * same lock, then removes the foreground notification. Capture-start analytics events are sent
 * once, guarded by a preference flag.
 */
package com.fentalin.app.videocore;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ServiceInfo;
import android.graphics.Point;
import android.media.AudioRecord;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.fentalin.lg.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;

import unnamed.AppLogger;
import unnamed.AudioCaptureEncoder;
import unnamed.CompositeHandler;
import unnamed.DeviceManager;
import unnamed.EventLogger;
import unnamed.MuxerWrapper;
import unnamed.RunnableTask;
import unnamed.ScreenCaptureEncoder;

public class ScreenRecorderService extends Service {
    /**
     * Static and guarded by muxerLock: a non-null value means a capture is running, and
     * onStartCommand builds a new muxer only when this is null.
     */
    public static MuxerWrapper muxer;
    public static final Object muxerLock = new Object();

    /**
     * Set from each handled start intent; false when the extra is absent.
     */
    public boolean withAudio;

    public static final CompositeHandler pool = new CompositeHandler(25);


    /**
     * Runs right after muxer.startRecording, so muxer is non-null here. The flag is written before
     * the events are sent, in the preferences file named after the package, so the two events fire
     * only while the flag is absent. One event depends on whether the task has an AudioRecord, the
     * other on whether the muxer has audio enabled.
     */
    public final void logCaptureStarted(RunnableTask runnableTask) {
        SharedPreferences prefs = getSharedPreferences(getApplicationInfo().packageName, MODE_PRIVATE);
        if (!prefs.getBoolean("audioVideoLoggedFirebase", false)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("audioVideoLoggedFirebase", true);
            // apply writes to disk in the background but updates the in-memory value at once, so
            // an immediate second call already sees true.
            editor.apply();
            if((AudioRecord) runnableTask.audioRecord == null) {
                EventLogger.logEvent(13, new Bundle());
            } else {
                EventLogger.logEvent(15, new Bundle());
            }
            if(muxer.audioEnabled) {
                EventLogger.logEvent(16, new Bundle());
            } else {
                EventLogger.logEvent(14, new Bundle());
            }
        }
    }
    /**
     * Kept so onDestroy can cancel through it and then drop it.
     */
    public NotificationManager notificationManager;

    /**
     * Id used for the typed foreground start; the untyped and fallback starts use 123 instead.
     */
    private static final int NOTIFY_ID = 1;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppLogger.log("ScreenRecorderService", "onCreate:");

        // The channel must exist before a notification is posted to it; creating it on every
        // onCreate updates the existing channel instead of adding a second one.
        NotificationChannel chan = new NotificationChannel("com.fentalin.firetv", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.createNotificationChannel(chan);

        Notification.Builder builder = new Notification.Builder(this, "com.fentalin.firetv");
        builder.setContentTitle(getString(R.string.app_name));
        String sampleText = "sampleText";
        builder.setContentText(sampleText);
        Notification notification = builder.build();
        // Stays 0, PERMISSION_GRANTED, below API 34, so older releases always take the typed
        // start.
        int permissionResult = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            permissionResult = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION);
        }
        try {
            // Without the media projection permission the typed foreground start is skipped.
            if (permissionResult != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                startForeground(123, notification);
            } else {
                startForeground(NOTIFY_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
            }
        } catch (Exception e) {
            // If the first startForeground throws, a second attempt posts a minimal ongoing
            // notification with no channel under id 123. Failures of both attempts are recorded,
            // logged and flushed to Crashlytics, the fallback's failure first.
            try {
                Notification.Builder builder_backup = new Notification.Builder(this);
                builder_backup.setOngoing(true);
                Notification no_title_notification = builder_backup.build();
                startForeground(123, no_title_notification);
            } catch (Exception e2) {
                FirebaseCrashlytics.getInstance().recordException(e2);
                FirebaseCrashlytics.getInstance().log(e2.getLocalizedMessage());
                FirebaseCrashlytics.getInstance().sendUnsentReports();
            }
            FirebaseCrashlytics.getInstance().recordException(e);
            FirebaseCrashlytics.getInstance().log(e.getLocalizedMessage());
            FirebaseCrashlytics.getInstance().sendUnsentReports();
        }

        // Assigned after the foreground start, so it is set even when both attempts fail.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public void onDestroy() {
        AppLogger.log("ScreenRecorderService", "onDestroy:");

        Log.v("ScreenRecorderService", "stopScreenRecord:sMuxer=" + muxer);
        // Takes muxerLock and then the muxer itself, stopping and nulling each encoder before
        // clearing the static reference, so the next ACTION_START sees null and builds a new
        // muxer. Code that takes both locks should keep this order.
        synchronized (muxerLock) {
            if (muxer != null) {
                synchronized (muxer) {
                    if (muxer.videoEncoder != null) {
                        muxer.videoEncoder.stopRecording();
                        muxer.videoEncoder = null;
                    }
                    if (muxer.audioEncoder != null) {
                        muxer.audioEncoder.stopRecording();
                        muxer.audioEncoder = null;
                    }
                }
                muxer = null;
            }
        }

        // stopForeground(true) removes the foreground notification whatever id it was posted with;
        // cancel then clears any notification posted under the app name's resource id.
        stopForeground(true /*removeNotification*/);
        if (notificationManager != null) {
            notificationManager.cancel(R.string.app_name);
            notificationManager = null;
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("ScreenRecorderService", "onStartCommand:intent=" + intent);
        // A null intent, as when the system recreates this sticky service, or any other action is
        // ignored.
        if (ACTION_START.equals(intent != null ? intent.getAction() : null)) {
            Log.d("ScreenRecorderService", "startScreenRecord:sMuxer=" + muxer);
            synchronized (muxerLock) {
                // Allows one capture at a time: a start that arrives while a muxer exists does
                // nothing.
                if (muxer == null) {
                    final int resultCode = intent.getIntExtra(EXTRA_RESULT_CODE, -1);
                    final Intent data = intent.getParcelableExtra("mediaProjectionData");
                    withAudio = intent.getBooleanExtra("withAudio", false);
                    String qualityString = intent.getStringExtra("qualityString");
                    if (qualityString == null) {
                        qualityString = "1080p";
                        Log.d("ScreenRecorderService", "qualityString null");
                    }
                    int width;
                    int height;
                    // Comparison ignores case: 420p and 360p give 640x360, 720p gives 1280x720,
                    // and any other value, including the 1080p default, gives 1920x1080; for
                    // example, 480p falls through to 1920x1080.
                    if (qualityString.equalsIgnoreCase("420p") || qualityString.equalsIgnoreCase("360p")) {
                        width = 640;
                        height = 360;
                    } else {
                        width = 1280;
                        height = 720;

                        if(!qualityString.equalsIgnoreCase("720p")) {
                            width = 1920;
                            height = 1080;
                        }
                    }
                    try {
                        final MediaProjectionManager manager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
                        // getMediaProjection takes the result code and data returned by the user's
                        // screen-capture consent; a null projection leaves muxer null, so a later
                        // start can try again.
                        final MediaProjection projection = manager.getMediaProjection(resultCode, data);
                        if (projection != null) {
                            DisplayMetrics metrics = getResources().getDisplayMetrics();
                            WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
                            Point realSize = new Point();
                            // getRealSize includes the system decoration areas that getSize leaves
                            // out; this full display size is passed along with the target width
                            // and height.
                            wm.getDefaultDisplay().getRealSize(realSize);

                            try {
                                muxer = new MuxerWrapper();
                                // Same bit rates per device kind as MediaPlayerService: 8,000,000
                                // by default, 3,200,000, or 2,666,664.
                                int bitRate = 8000000;
                                if(DeviceManager.isRokuDevice()) {
                                    bitRate = 3200000;
                                } else if(DeviceManager.isTclDevice()) {
                                    bitRate = 2666664;
                                }
                                // The encoder objects are not kept; after this the service reaches
                                // them only through muxer.videoEncoder and muxer.audioEncoder.
                                new ScreenCaptureEncoder(muxer, projection, width, height, metrics.densityDpi, realSize.x, realSize.y, bitRate);

                                // The same RunnableTask goes to the audio encoder and later to
                                // logCaptureStarted, which reads its audioRecord.
                                RunnableTask runnableTask = new RunnableTask(projection);
                                new AudioCaptureEncoder(muxer, runnableTask, withAudio);

                                // Prepare the muxer's encoders before starting.
                                Log.d("dr2", "prepare muxer.");
                                if (muxer.videoEncoder != null) {
                                    muxer.videoEncoder.prepare();
                                }
                                if (muxer.audioEncoder != null) {
                                    muxer.audioEncoder.prepare();
                                }
                                // Recording starts only after each encoder that is present has
                                // been prepared.
                                muxer.startRecording();
                                logCaptureStarted(runnableTask);

                            } catch (final IOException e) {
                                Log.e("ScreenRecorderService", "startScreenRecord:", e);
                                // Clearing muxer on IOException lets the next ACTION_START try
                                // again.
                                muxer = null;
                            }
                        } else {
                            Log.w("ScreenRecorderService", "no mediaprojection");
                        }
                    } catch (Exception e) {
                        // Any other exception is logged through AppLogger and not rethrown.
                        AppLogger.log("ScreenRecorderService", "Exception: " + e.getMessage());
                    }
                }
            }
        }
        // 1 is START_STICKY, so the system may recreate the service after killing it and call this
        // with a null intent, which the action check ignores.
        return 1;
    }

    /**
     * The sending intent must use these exact strings as the action and the result-code extra key;
     * the other extras use plain keys.
     */
    public static final String ACTION_START = "com.fentalin.app.videocore.ScreenRecorderService.ACTION_START";
    public static final String EXTRA_RESULT_CODE = "com.fentalin.app.videocore.ScreenRecorderService.EXTRA_RESULT_CODE";
}
