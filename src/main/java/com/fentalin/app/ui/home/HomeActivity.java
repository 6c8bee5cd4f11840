package com.fentalin.app.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.fentalin.app.NotificationService;
import com.fentalin.app.videocore.MediaPlayerService;
import com.fentalin.app.videocore.ScreenRecorderService;
import com.fentalin.lg.R;

import org.fourthline.cling.support.model.TransportState;

import unnamed.AppLogger;
import unnamed.ConnectionViewModel;
import unnamed.DeviceDialogFragment;
import unnamed.DeviceManager;
import unnamed.HomeFragment;
import unnamed.MirrorToTvManager;
import unnamed.MirrorWebServer;
import unnamed.PlayerState;
import unnamed.ProjectionRequest;
import unnamed.PurchaseFragment;
import unnamed.ScreenMirroringFragment;

/**
 * The app's main screen. It hosts HomeFragment in R.id.container, opens the screen a notification
 * names, and runs a mirroring session from the screen-capture consent (request code 1) until
 * stopMirroring.
 */
public final class HomeActivity extends AppCompatActivity {
    public static final String TAG = "HomeActivity";
    public static final int SCREEN_CAPTURE_REQUEST = 1;
    public static final int MIRROR_SERVER_PORT = 8554;

    /** True while a capture started from the consent result runs. */
    public static boolean started;
    public static boolean isStopRequested;
    /** Set when the trial has run out; the stop notification then offers the purchase. */
    public static boolean trialExpired;

    public boolean isStartCancelled;
    public Boolean withAudio = Boolean.FALSE;
    /** The capture size handed to ScreenRecorderService; null there means 1080p. */
    public String qualityString;
    public MirrorWebServer server;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Status notifications follow the mirroring state from here on.
        startService(new Intent(this, NotificationService.class));
        // The toolbars' cast button sets the shared connection flag; with no TV selected the TV picker opens.
        new ViewModelProvider(this).get(ConnectionViewModel.class).connectionState.observe(this, connected -> {
            if (Boolean.FALSE.equals(connected)) {
                onRendererMissing();
            }
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new HomeFragment(), "HomeFragment")
                    .commit();
            openScreen(actionOf(getIntent()));
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        openScreen(actionOf(intent));
    }

    /**
     * SplashScreen forwards its intent action as the "action" extra; a notification tapped while
     * this activity runs brings the action on the intent itself.
     */
    public static String actionOf(Intent intent) {
        if (intent == null) {
            return null;
        }
        String action = intent.getStringExtra("action");
        if (action == null || action.isEmpty()) {
            action = intent.getAction();
        }
        return action;
    }

    /**
     * Notifications name the screen by its fragment's class name. The screen opens over the home
     * screen, so back returns there.
     */
    public final void openScreen(String action) {
        Log.d(TAG, "openScreen action=" + action);
        Fragment fragment;
        String tag;
        if (ScreenMirroringFragment.class.getCanonicalName().equals(action)) {
            fragment = new ScreenMirroringFragment();
            tag = "ScreenMirroringFragment";
        } else if (PurchaseFragment.class.getCanonicalName().equals(action)) {
            fragment = new PurchaseFragment();
            tag = "PurchaseFragment";
        } else {
            if (HomeFragment.class.getCanonicalName().equals(action)) {
                // The home screen lies under every screen opened here.
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    /** Stops a media cast before the screen is mirrored. */
    public final void prepareForMirroring() {
        AppLogger.log(TAG, "prepareForMirroring");
        stopService(new Intent(this, MediaPlayerService.class));
    }

    /** The mirroring screen has no TV to send to: the TV picker opens. */
    public final void onRendererMissing() {
        AppLogger.log(TAG, "no renderer selected");
        if (getSupportFragmentManager().findFragmentByTag("DeviceDialogFragment") == null) {
            new DeviceDialogFragment().show(getSupportFragmentManager(), "DeviceDialogFragment");
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.log(TAG, "requestCode " + requestCode + " resultCode " + resultCode);
        if (requestCode != SCREEN_CAPTURE_REQUEST) {
            return;
        }
        // -1 is RESULT_OK: the user allowed the capture.
        if (resultCode != -1 || data == null) {
            this.isStartCancelled = true;
            ScreenMirroringFragment.isStarting = false;
            AppLogger.log(TAG, "screen capture not allowed");
            return;
        }
        startMirroring(new ProjectionRequest(this, resultCode, data));
    }

    /**
     * Serves the capture at /mirror/<id> and has the current TV play it. The server starts the
     * capture service when the TV requests the stream.
     */
    public final void startMirroring(ProjectionRequest request) {
        try {
            MirrorWebServer mirrorServer = new MirrorWebServer(this, MIRROR_SERVER_PORT, request);
            mirrorServer.start();
            this.server = mirrorServer;
        } catch (Exception e) {
            AppLogger.log(TAG, "mirroring server failed: " + e.getMessage());
            ScreenMirroringFragment.isStarting = false;
            return;
        }
        started = true;
        String url = this.server.getServerUrl() + "/mirror/" + System.nanoTime();
        AppLogger.log(TAG, "startMirroring url=" + url + ", audio=" + this.withAudio + ", quality=" + this.qualityString);
        MirrorToTvManager.mirrorState.setValue(PlayerState.MIRRORING_TO_TV_TRANSITIONING);
        DeviceManager.getInstance().play(url);
    }

    public final void stopMirroring(String reason) {
        AppLogger.log(TAG, "stopMirroring: " + reason);
        isStopRequested = true;
        stopService(new Intent(this, ScreenRecorderService.class));
        MirrorToTvManager.stopPlayingMedia(reason);
        MirrorWebServer mirrorServer = this.server;
        if (mirrorServer != null) {
            MirrorWebServer.closeQuietly(mirrorServer.serverSocket);
            this.server = null;
        }
        started = false;
        // the transport state stops first, so that its sync logs the stop event before the state is STOPPED
        DeviceManager.getInstance().transportState = TransportState.STOPPED;
        MirrorToTvManager.syncTransportState();
        MirrorToTvManager.mirrorState.setValue(PlayerState.MIRRORING_TO_TV_STOPPED);
    }
}
