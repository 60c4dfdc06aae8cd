/*
 * Holds an install-location enum and reports the device's Android SDK level.
 */
package com.dalvetix.utils;

import android.os.Build;

public class SystemUtil {

    public enum InstallOption {
        AUTO,
        EXTERNAL,
        INTERNAL,
        ERROR
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

}
