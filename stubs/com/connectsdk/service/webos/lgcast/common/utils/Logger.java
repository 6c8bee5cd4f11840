// Stand-in for Connect SDK's screen-cast Logger (not served by any registry): b() logs a debug line.
package com.connectsdk.service.webos.lgcast.common.utils;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void b(String message) {
        Log.d("LGCast", String.valueOf(message));
    }
}
