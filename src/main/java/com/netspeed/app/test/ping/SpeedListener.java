/*
 * SpeedTester calls these in order on the speed-test thread.
 */
package com.netspeed.app.test.ping;

public interface SpeedListener {
    void onStart();

    void onResult(SpeedResult result);

    void onComplete();
}
