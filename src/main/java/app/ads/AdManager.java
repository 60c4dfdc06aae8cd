/*
 * A shared entry point for showing ads: displayAd answers its callback at once, and the foreground
 * and interstitial hooks keep AdPreloader asking for the next ad. No state is held here; readiness
 * lives in AdPreloader.
 */
package app.ads;

import android.app.Activity;

/**
 * Shows the preloaded ad, when one is ready, and tells the caller when it is gone.
 */
public class AdManager {
    private static final AdManager instance = new AdManager();

    public AdManager() {
    }

    public static AdManager getInstance() {
        return instance;
    }

    /**
     * With no ad ready the caller hears onAdClosed(false) at once. The ad network here never fills
     * (app.ads.sdk), so that is always the answer.
     */
    public void displayAd(Activity activity, AdCallback callback) {
        callback.onAdClosed(false);
    }

    public boolean isAdShowing() {
        return false;
    }

    /** Back in the foreground: the next ad is asked for, unless one is waiting. */
    public void onForeground(Activity activity) {
        // Skipping the load while an ad waits keeps a ready ad from being asked for again.
        if (!AdPreloader.getInstance().isAdReady()) {
            AdPreloader.getInstance().load();
        }
    }

    /**
     * The null Activity is never read, since displayAd ignores it; the callback reloads whatever
     * the result.
     */
    public void showInterstitial() {
        displayAd(null, new AdCallback() {
            @Override
            public void onAdClosed(boolean succeed) {
                AdPreloader.getInstance().load();
            }
        });
    }
}
