/*
 * Holds what the two test classes share: one single-thread executor, so their tasks run one at a
 * time in submission order, plus the result type and the callback.
 */
package com.netspeed.app.test;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * What a speed test reports. The ping and the transfer tests share one background thread, so the ping
 * is measured before the download and the upload.
 */
public class SpeedTestContract {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "speed-test");
        // A daemon thread never keeps the process from exiting.
        thread.setDaemon(true);
        return thread;
    });

    /** Speeds in bytes per second. */
    public static class Result {
        public long downSpeed;
        public long upSpeed;
    }

    public interface Callback {
        void onFailed();

        void onProgress(Result result);

        void onFinished(Result result);
    }
}
