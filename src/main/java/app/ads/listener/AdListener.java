/*
 * Declares callbacks for an ad's load, close and click events.
 */
package app.ads.listener;

public interface AdListener {
    void onAdLoaded();
    void onAdClosed();
    void onAdClicked();
}
