/*
 * Device-wide traffic counters since boot; subtracting two readings gives the bytes moved in
 * between.
 */
package com.netspeed.app.util;

import android.net.TrafficStats;

public class NetworkUtils {
    /** Bytes received by the device since boot. */
    public static long getRxBytes() {
        return TrafficStats.getTotalRxBytes();
    }

    /** Bytes sent by the device since boot. */
    public static long getTxBytes() {
        return TrafficStats.getTotalTxBytes();
    }
}
