// Stand-in for the ad network's SDK (not rebuilt here): what an ad loader reports.
package app.ads.sdk;

public interface AdLoadListener {
    void onAdLoaded();

    void onAdFailedToLoad(String reason);
}
