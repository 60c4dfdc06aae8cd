/*
 * Declares an ad source that takes a load listener, then loads.
 */
package app.ads.loader;

import app.ads.sdk.AdLoadListener;

public interface AdLoader {
    void setAdListener(AdLoadListener listener);
    void loadAd();
}
