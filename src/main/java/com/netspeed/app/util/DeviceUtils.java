/*
 * Static helpers for screens: unit conversion, a connectivity check and a fixed time window. The
 * rest start other apps or the system for the store, Wi-Fi settings, sharing and an about dialog.
 * Each launcher takes the calling activity and starts at once.
 */
package com.netspeed.app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.dalvetix.internetspeedtest.wifispeedtest.R;
import com.netspeed.common.AppContext;

public class DeviceUtils {

    public static int dp(Context context, float dp) {
        // 16 dp at density 2.75 gives 44 px after rounding.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static boolean isConnected() {
        // Goes through AppContext, so it needs AppContext.init first; no active network reads as
        // false.
        ConnectivityManager manager = (ConnectivityManager) AppContext.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The same one-day window after the fixed timestamp that MainActivity.showAdIfDue tests. */
    public static boolean isRestricted() {
        // Wall-clock difference from the fixed instant: a clock set before that instant also gives
        // a negative difference, and so true.
        return System.currentTimeMillis() - 1709694435088L < 86400000L;
    }

    public static boolean shouldHideExtraTools() {
        return isRestricted();
    }

    /** Opens the installed app, else its store page, else tells that no store app answers. */
    public static void openApp(Activity activity, String packageName) {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        try {
            // A null launch intent means the package is not installed, so the market: URI is
            // tried. With no app to take it, startActivity throws and the catch shows the toast.
            activity.startActivity(launch != null ? launch
                    : new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.google_play_not_found, Toast.LENGTH_LONG).show();
        }
    }

    public static void openWifiSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        // The package name fills the share_text format.
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text, activity.getPackageName()));
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
    }

    public static void showAbout(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(R.string.about_text)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
