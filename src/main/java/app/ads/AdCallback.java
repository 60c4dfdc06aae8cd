/*
 * Lets a caller of displayAd know when the ad is over; false means none was shown.
 */
package app.ads;

public interface AdCallback {
    void onAdClosed(boolean succeed);
}
