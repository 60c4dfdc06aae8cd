/*
 * Static holder of the application context; get returns null until init runs.
 */
package com.netspeed.common;

import android.content.Context;

/**
 * Holds the application context from Application.onCreate on, for code that has no context of its own.
 */
public class AppContext {
    private static Context context;

    public static void init(Context appContext) {
        // Keeps the application context even when given an activity.
        context = appContext.getApplicationContext();
    }

    public static Context get() {
        return context;
    }
}
