/*
 * Builds the explicit intents for each screen and starts them from the given activity. The extra
 * keys "main", "detail" and "result" are what the receiving activities read, so a rename has to
 * happen on both sides. Nothing here finishes the caller; whether it stays on the back stack is
 * left to the caller.
 */
package com.netspeed.app.util;

import android.app.Activity;
import android.content.Intent;

import com.dalvetix.wifispeedtest.activity.DetailActivity;
import com.dalvetix.wifispeedtest.activity.MainActivity;
import com.dalvetix.wifispeedtest.activity.ProActivity;
import com.dalvetix.wifispeedtest.activity.ScanAnimationActivity;
import com.dalvetix.wifispeedtest.activity.ScanResultActivity;
import com.dalvetix.wifispeedtest.activity.SettingActivity;
import com.dalvetix.wifispeedtest.activity.SpeedResultActivity;
import com.dalvetix.wifispeedtest.mvp.model.HistoryRecordItem;
import com.dalvetix.wifispeedtest.mvp.model.SerializableHashMap;

/**
 * Opens the app's screens.
 */
public class Navigator {

    public static void openMain(Activity activity) {
        openMain(activity, true);
    }

    /** With main set, a running MainActivity goes back to its speed tab (onNewIntent). */
    public static void openMain(Activity activity, boolean main) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("main", main);
        activity.startActivity(intent);
    }

    public static void openSettings(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    public static void openRemoveAds(Activity activity) {
        activity.startActivity(new Intent(activity, ProActivity.class));
    }

    /** With animation, the scan animation plays before the result screen. */
    public static void openScan(Activity activity, boolean animation) {
        activity.startActivity(new Intent(activity, animation ? ScanAnimationActivity.class : ScanResultActivity.class));
    }

    public static void openResult(Activity activity, HistoryRecordItem record) {
        activity.startActivity(new Intent(activity, DetailActivity.class).putExtra("detail", record));
    }

    public static void openResultDetail(Activity activity, SerializableHashMap<String, String> map, HistoryRecordItem record) {
        // SpeedResultActivity gets both the map under "result" and the record under "detail";
        // DetailActivity gets only the record.
        Intent intent = new Intent(activity, SpeedResultActivity.class);
        intent.putExtra("result", map);
        intent.putExtra("detail", record);
        activity.startActivity(intent);
    }
}
