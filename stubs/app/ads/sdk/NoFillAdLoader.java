// Stand-in for the ad network's SDK (not rebuilt here): it never has an ad, so every load answers "no fill".
package app.ads.sdk;

import app.ads.loader.AdLoader;

public class NoFillAdLoader implements AdLoader {
    private AdLoadListener listener;

    @Override
    public void setAdListener(AdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        if (listener != null) {
            listener.onAdFailedToLoad("no fill");
        }
    }
}
