/*
 * A shared preloader that hands itself to the loader as listener, starts a load, and records
 * through the listener calls whether an ad is ready; AdManager reads that flag. The loader field
 * is public and can be swapped.
 */
package app.ads;

import app.ads.loader.AdLoader;
import app.ads.sdk.AdLoadListener;
import app.ads.sdk.NoFillAdLoader;
import app.billing.BillingService;

/**
 * Asks the ad network for the next ad ahead of time; a paid user gets none.
 */
public class AdPreloader implements AdLoadListener {
    private static final AdPreloader instance = new AdPreloader();
    public AdLoader loader = new NoFillAdLoader();
    private boolean adReady;

    public static AdPreloader getInstance() {
        return instance;
    }

    public void load() {
        // Returning here leaves adReady as it was and sets no listener.
        if (BillingService.isPaid()) {
            return;
        }
        loader.setAdListener(this);
        loader.loadAd();
    }

    public boolean isAdReady() {
        return adReady;
    }

    @Override
    public void onAdLoaded() {
        adReady = true;
    }

    @Override
    public void onAdFailedToLoad(String reason) {
        adReady = false;
    }
}
