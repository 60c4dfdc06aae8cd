/*
 * Reads the current Wi-Fi connection: its info, whether the active network is Wi-Fi, and its name.
 */
package com.netspeed.app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class WifiUtils {

    public static WifiInfo getWifiInfo(Context context) {
        // Asks the application context for the Wi-Fi service, so the manager holds no activity.
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return manager == null ? null : manager.getConnectionInfo();
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // False when Wi-Fi is up but another network is the active one.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** The network's name without its quotes, or null when the system does not tell it. */
    public static String getSsid(Context context) {
        WifiInfo info = getWifiInfo(context);
        if (info == null || info.getSSID() == null || WifiManager.UNKNOWN_SSID.equals(info.getSSID())) {
            return null;
        }
        // A name reported as "Home" with its quotes comes back as Home; quotes inside the name are
        // dropped too.
        return info.getSSID().replace("\"", "");
    }
}
