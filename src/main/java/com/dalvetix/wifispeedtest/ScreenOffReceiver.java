/*
 * register puts a new receiver for the screen-off broadcast on the given context; each broadcast
 * starts LockScreenActivity while the preference written by the settings switch holds 1.
 */
package com.dalvetix.wifispeedtest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dalvetix.wifispeedtest.activity.LockScreenActivity;

import lib.speed.common.PrefsHelper;

/**
 * Opens the lock screen each time the screen turns off, while the lock-screen setting is on.
 */
public class ScreenOffReceiver extends BroadcastReceiver {
    public static final String KEY_LOCK_SCREEN = "setting_open_lock_screen";

    public static void register(Context context) {
        // Screen-off reaches only receivers registered at run time; every call adds one more, so
        // two calls open the lock screen twice.
        context.registerReceiver(new ScreenOffReceiver(), new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PrefsHelper.getInstance().getInt(KEY_LOCK_SCREEN, 0) == 1) {
            // NEW_TASK is needed because a receiver's context need not be an Activity.
            context.startActivity(new Intent(context, LockScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
