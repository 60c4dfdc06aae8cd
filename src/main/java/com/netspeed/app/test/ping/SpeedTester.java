/*
 * Submits one task to the shared speed-test executor, which times each round trip in turn and
 * reports it at once. That task waits behind any transfer test already queued. A failed trip
 * reports 0 and the loop goes on to the next.
 */
package com.netspeed.app.test.ping;

import com.dalvetix.internetspeedtest.wifispeedtest.R;
import com.netspeed.app.test.SpeedTestContract;
import com.netspeed.common.AppContext;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Times ROUND_TRIPS requests to the speed-test server's ping address, on the speed-test thread: one
 * onResult each (0 when it did not answer), then onComplete.
 */
public class SpeedTester {
    static final int ROUND_TRIPS = 4;
    private SpeedListener listener;

    public void setListener(SpeedListener listener) {
        this.listener = listener;
    }

    public void start() {
        final String server = AppContext.get().getString(R.string.speed_server_url);
        SpeedTestContract.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // The listener is read when the task runs, so it must be set before start.
                listener.onStart();
                for (int i = 0; i < ROUND_TRIPS; i++) {
                    listener.onResult(new SpeedResult(roundTrip(server)));
                }
                listener.onComplete();
            }
        });
    }

    private float roundTrip(String server) {
        // The time includes making the connection, not only the answer.
        long start = System.nanoTime();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server + "/ping").openConnection();
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(2000);
            try (InputStream in = connection.getInputStream()) {
                // Reading the body to its end makes the time cover the whole answer.
                while (in.read() >= 0) {
                    // the answer's body is not needed
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return 0;
        }
        // Nanoseconds to milliseconds: 35,500,000 ns gives 35.5.
        return (System.nanoTime() - start) / 1_000_000f;
    }
}
