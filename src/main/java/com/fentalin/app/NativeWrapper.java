/*
 * Guards a native streaming library. Each wrapper method first makes sure "native-lib" is loaded;
 * while it is not, the method does nothing, returns false or returns null instead of calling
 * native code. Loading is tried in the static initializer and then again in loadLibraryWithRetry.
 * On failure that method posts a RetryRunnable on the main thread while attempts remain, and
 * reports to Crashlytics once none are left. create builds the shared static instance and passes
 * initNative values chosen from the current device's alias and brand: CMAF or TS/DLNA mode,
 * startup timings and minimum byte rates. The static stopped flag is set by stopStreaming and
 * cleared by create, and it blocks frame pushes and stream reads.
 */
package com.fentalin.app;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.fentalin.app.network.StreamDataFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import unnamed.AppLogger;
import unnamed.KRendererDevice;
import unnamed.RetryRunnable;
import unnamed.DeviceManager;

public class NativeWrapper {
    private static final String NATIVE_LIB_NAME = "native-lib";
    /**
     * A single main-thread handler shared by all retries; clearing its queue in
     * loadLibraryWithRetry drops any retry that is still pending.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static boolean libraryLoaded = false;
    /**
     * Static, so it is shared by every instance; once set, fetchStreamData and the queue methods
     * do nothing until create resets it.
     */
    public static boolean stopped = false;
    public static NativeWrapper instance = null;

    static {
        try {
            System.loadLibrary(NATIVE_LIB_NAME);
            libraryLoaded = true;
            AppLogger.a("NativeWrapper", "NativeWrapper library  loaded");
        } catch (UnsatisfiedLinkError e) {
            // Only a link error starts the retry path; any other Error is swallowed and
            // libraryLoaded stays false, so the next wrapper call tries loading again.
            loadLibraryWithRetry(10);
        } catch (Error ignored) {
        }
    }

    public native boolean getStopData();

    public static void loadLibraryWithRetry(int attemptsLeft) {
        try {
            // Cancels earlier scheduled retries first, so a failing call leaves at most the one
            // retry it posts itself.
            mainHandler.removeCallbacksAndMessages(null);
            try {
                System.loadLibrary(NATIVE_LIB_NAME);
                libraryLoaded = true;
                AppLogger.a("NativeWrapper", "NativeWrapper library  loaded");
            } catch (UnsatisfiedLinkError e) {
                if (attemptsLeft > 0) {
                    // Tries again after 100 ms on the main thread, handing the remaining count to
                    // RetryRunnable.
                    mainHandler.postDelayed(new RetryRunnable(attemptsLeft), 100L);
                } else {
                    // With no attempts left, the error and its message go to Crashlytics and
                    // pending reports are sent; libraryLoaded stays false.
                    StringBuilder sb = new StringBuilder();
                    FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
                    firebaseCrashlytics.recordException(e);
                    sb.append(e.getMessage());
                    firebaseCrashlytics.log(sb.toString());
                    firebaseCrashlytics.sendUnsentReports();
                }
            } catch (Error ignored) {
            }
        } catch (Exception ignored) {
        }
    }

    private native void addSPSNPPS(byte[] data);

    private native void generateSilentAudioFrame(long timestamp, long duration);

    private native Object getStreamData();

    private native void initNative(boolean isCmaf, boolean isLg, long playbackAccumulatedTime,
                                   long startPlaybackTime, boolean isWaitingForStreamData,
                                   long minBytesPerSec, long minBytesPerSecWhenNotPlaying);

    private native boolean isCleanupRunning();

    private native void pushAudioFrame(byte[] frame, long dtsInMs, long durationInMs);

    private native void pushVideoFrame(byte[] frame, long dtsInMs, long ptsInMs,
                                       boolean flag);

    private native void setIsPlaying(boolean isPlaying);

    private native void setPlaybackAccumulatedTime(long playbackAccumulatedTime);

    private native void setStartPlabackTime();

    private native void setStopData();

    public final void pushSpsPps(byte[] data) {
        if (isLibraryLoaded()) {
            addSPSNPPS(data);
        }
    }

    public final void stopStreaming() {
        stopped = true;
        if (isLibraryLoaded()) {
            setStopData();
        }
    }

    public final void generateSilentAudio(long timestamp, long duration) {
        if (isLibraryLoaded()) {
            generateSilentAudioFrame(timestamp, duration);
        }
    }

    public static boolean isLibraryLoaded() {
        // Almost every wrapper comes through here, so while the library is missing each call
        // restarts loading with a fresh count of 10 and cancels the retries already queued.
        if (!libraryLoaded) {
            loadLibraryWithRetry(10);
        }
        return libraryLoaded;
    }

    public final StreamDataFragment fetchStreamData() {
        // Returns null both after stopStreaming and when the library cannot load, so a null result
        // does not by itself say which case applied.
        if (stopped || !isLibraryLoaded()) {
            return null;
        }

        java.lang.Object streamData = getStreamData();
        // The native result is cast directly; any object other than a StreamDataFragment or null
        // throws ClassCastException here.
        return (StreamDataFragment) streamData;
    }

    public final boolean isCleanupPending() {
        if (isLibraryLoaded()) {
            return isCleanupRunning();
        }
        // Without the library, no cleanup is reported as running.
        return false;
    }

    public final void queueAudioFrame(byte[] data, long timestamp, long duration) {
        if (stopped || !isLibraryLoaded()) {
            return;
        }
        pushAudioFrame(data, timestamp, duration);
    }

    public final void queueVideoFrame(byte[] data, long timestamp, long duration, boolean f) {
        if (stopped || !isLibraryLoaded()) {
            return;
        }
        // timestamp goes to the native dtsInMs parameter, the third argument to ptsInMs, and the
        // flag unchanged.
        pushVideoFrame(data, timestamp, duration, f);
    }

    public final void setPlaying(boolean state) {
        if (isLibraryLoaded()) {
            setIsPlaying(state);
        }
    }

    public final void setAccumulatedTime(long accumulatedTime) {
        if (isLibraryLoaded()) {
            setPlaybackAccumulatedTime(accumulatedTime);
        }
    }

    public final void startPlaybackTime() {
        if (isLibraryLoaded()) {
            setStartPlabackTime();
        }
    }

    public static NativeWrapper getInstance() {
        // Built on first use and reused afterwards, even if the current device changes later;
        // later calls only retry loading the library.
        if (instance == null) {
            Log.d("NativeWrapper", "NativeWrapper is null.");
            instance = create();
        }
        if (!libraryLoaded) {
            loadLibraryWithRetry(10);
        }
        return instance;
    }

    public static NativeWrapper create() {
        StringBuilder sb;
        if (!libraryLoaded) {
            loadLibraryWithRetry(10);
        }
        DeviceManager deviceManager = DeviceManager.getInstance();
        // Ends up true when the alias is "SamsungTVNative", the alias contains "CAST", or the
        // device is ready; with no current device it stays false. For example, alias "LGTVNative"
        // with ready false gives false, and any other alias with ready true gives true.
        boolean isClientCmaf = false;
        if (deviceManager.currentDevice != null) {
            KRendererDevice currentDevice = (KRendererDevice) deviceManager.currentDevice;
            if (KRendererDevice.equalsNullSafe(currentDevice.alias, "SamsungTVNative") || (currentDevice.alias != null && currentDevice.alias.contains("CAST"))) {
                isClientCmaf = true;
            } else if (!currentDevice.ready) {
                if (KRendererDevice.equalsNullSafe(currentDevice.alias, "LGTVNative")) {
                    isClientCmaf = currentDevice.ready;
                }
            } else {
                isClientCmaf = true;
            }
        }
        long accumulatedTime = 0;
        long startPlaybackTime = 0;
        boolean isLgDevice = DeviceManager.isLgDevice();
        stopped = false;
        // Timing values for initNative: CMAF on LG gives 800 and 0, CMAF on any other device gives
        // 200 and 150, and non-CMAF leaves both at 0.
        if (isClientCmaf) {
            if (DeviceManager.isLgDevice()) {
                accumulatedTime = 800;
            } else {
                accumulatedTime = 200;
                startPlaybackTime = 150;
            }
        }
        // Reads the static DeviceManager.instance field rather than calling getInstance, so alias
        // stays null while that field is unset.
        DeviceManager deviceManager2 = DeviceManager.instance;
        String alias = null;
        if (deviceManager2 != null) {
            KRendererDevice crendererDevice = (KRendererDevice) deviceManager2.currentDevice;
            if (crendererDevice != null) {
                alias = crendererDevice.alias;
            }
        }

        // Minimum byte rates by brand, checked in this order: Roku or Panasonic get 400000 for
        // both, Philips gets 1000000 and 2000000 when not playing, Hisense gets 500000 for both,
        // and any other device gets 0.
        int bitrate;
        if (DeviceManager.isRokuDevice() || DeviceManager.isPanasonicDevice()) {
            bitrate = 400000;
        } else if (DeviceManager.isPhilipsDevice()) {
            bitrate = 1000000;
        } else bitrate = DeviceManager.isHisenseDevice() ? 500000 : 0;

        int bitrate2;
        if (DeviceManager.isRokuDevice() || DeviceManager.isPanasonicDevice()) {
            bitrate2 = 400000;
        } else if (DeviceManager.isPhilipsDevice()) {
            bitrate2 = 2000000;
        } else bitrate2 = DeviceManager.isHisenseDevice() ? 500000 : 0;
        // Used only in the log line; initNative never receives the alias.
        String deviceAlias = alias == null ? "<NULL>" : alias;

        sb = new StringBuilder();
        sb.append("Create a new NativeWrapper for a ");
        sb.append(isClientCmaf ? "CMAF" : "TS / DLNA");
        sb.append(" device with alias \"");
        sb.append(deviceAlias);
        sb.append("\". Min bytes per sec = ");
        sb.append(bitrate);
        sb.append(". Min bytes per sec when not playing = ");
        sb.append(bitrate2);
        sb.append(". isWaitingForStreamData = YES");
        AppLogger.a("NativeWrapper", sb.toString());
        NativeWrapper wrapper = new NativeWrapper();
        Log.d("NativeWrapper", "new NativeWrapper");
        // Set before initNative runs, so the instance is kept and returned even when init fails
        // with a link error.
        instance = wrapper;
        try {
            // isWaitingForStreamData is always passed as true, which is what the log line reports.
            wrapper.initNative(isClientCmaf, isLgDevice, accumulatedTime, startPlaybackTime,
                    true, (long) bitrate, (long) bitrate2);
        } catch (UnsatisfiedLinkError e) {
            // A failed init is reported to Crashlytics but not attempted again.
            if (!libraryLoaded) {
                loadLibraryWithRetry(10);
            }
            StringBuilder sb2 = new StringBuilder();
            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
            firebaseCrashlytics.recordException(e);
            sb2.append(e.getMessage());
            firebaseCrashlytics.log(sb2.toString());
            firebaseCrashlytics.sendUnsentReports();
        }
        return instance;
    }
}
