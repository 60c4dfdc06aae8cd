/*
 * Lazily created singleton over one private preferences file; each call fetches it through
 * AppContext, so AppContext.init must run first.
 */
package lib.speed.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.netspeed.common.AppContext;

/**
 * The app's settings and counters, kept in one SharedPreferences file.
 */
public class PrefsHelper {
    private static PrefsHelper instance;

    private SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences("speed_prefs", Context.MODE_PRIVATE);
    }

    public static synchronized PrefsHelper getInstance() {
        if (instance == null) {
            instance = new PrefsHelper();
        }
        return instance;
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        // apply writes to disk in the background; a getInt right after already sees the value.
        prefs().edit().putInt(key, value).apply();
    }
}
