/*
 * A single shared instance whose init starts the first ad load through AdPreloader; the
 * Application argument is not read.
 */
package app.ads;

import android.app.Application;

/**
 * Starts the ads when the app starts: the first ad is asked for at once.
 */
public class AdInitializer {
    private static final AdInitializer instance = new AdInitializer();

    public static AdInitializer getInstance() {
        return instance;
    }

    public void init(Application application) {
        AdPreloader.getInstance().load();
    }
}
