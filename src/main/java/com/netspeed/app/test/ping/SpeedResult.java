/*
 * Immutable holder for one SpeedTester round trip, passed to SpeedListener.onResult.
 */
package com.netspeed.app.test.ping;

/**
 * One round trip's time in milliseconds; 0 when the server did not answer.
 */
public class SpeedResult {
    private final float value;

    public SpeedResult(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
