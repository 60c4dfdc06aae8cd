/*
 * Hands runnables and toasts to the main looper from any thread.
 */
package com.netspeed.common;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Runs work on the main thread from any thread.
 */
public class MainThread {
    public static void post(Runnable runnable) {
        // Always posts, so even on the main thread the runnable runs later, not inline.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void showToast(final int resId) {
        post(new Runnable() {
            @Override
            public void run() {
                // Uses AppContext, so it needs no activity but needs AppContext.init.
                Toast.makeText(AppContext.get(), resId, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
