/*
 * Instance wrapper that passes each tag and message unchanged to the static AppLogger.log.
 */
package com.fentalin.app.utils;

import unnamed.AppLogger;

public class LoggerWrapper {
    public void addLog(String tag, String message) {
        AppLogger.log(tag, message);
    }
}
