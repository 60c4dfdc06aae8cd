/*
 * Static logcat wrapper whose switch and tag come from configure; until then every call is silent.
 */
package com.netspeed.common;

import android.util.Log;

/**
 * Writes to logcat under one tag, and only while enabled.
 */
public class Logger {
    private static boolean enabled;
    private static String tag = "Logger";

    public static void configure(boolean isEnabled, String logTag) {
        // Messages logged while disabled are dropped, not kept for later.
        enabled = isEnabled;
        tag = logTag;
    }

    public static void log(String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    public static void error(String message) {
        if (enabled) {
            Log.e(tag, message);
        }
    }

    /**
     * The throwable's stack trace goes into the entry.
     */
    public static void exception(String message, Throwable throwable) {
        if (enabled) {
            Log.e(tag, message, throwable);
        }
    }
}
