// Helper of the Connect SDK stand-in (not served by any registry): main-Looper callbacks and background network work.
package com.connectsdk.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs callbacks on the main Looper (directly when there is none) and network work on daemon threads. */
public final class Threads {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "connectsdk-worker");
        thread.setDaemon(true);
        return thread;
    });

    private Threads() {
    }

    public static void ui(Runnable task) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            task.run();
        } else {
            new Handler(main).post(task);
        }
    }

    public static void background(Runnable task) {
        BACKGROUND.execute(task);
    }
}
