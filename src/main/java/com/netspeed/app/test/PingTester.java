/*
 * Runs a download phase and then an upload phase against the configured server as one task on the
 * shared speed-test thread, timing each phase by wall clock. measure repeats one-megabyte HTTP
 * transfers on fresh connections until two seconds have passed, then turns the byte count into
 * bytes per second. The download figure is passed into the upload phase so its progress reports
 * keep showing it. Every callback is made on the speed-test thread, and an IOException in either
 * phase ends the task with onFailed alone.
 */
package com.netspeed.app.test;

import com.dalvetix.internetspeedtest.wifispeedtest.R;
import com.netspeed.common.AppContext;
import com.netspeed.common.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Measures the download, then the upload speed against the speed-test server (R.string.speed_server_url),
 * each for a fixed time, on a background thread. The callback hears the speed so far every quarter
 * second, then the final result, or onFailed when the server does not answer.
 */
public class PingTester {
    static final long PHASE_MILLIS = 2000;
    static final long PROGRESS_MILLIS = 250;
    static final int CHUNK_BYTES = 1024 * 1024;
    private SpeedTestContract.Callback callback;

    public void setCallback(SpeedTestContract.Callback callback) {
        this.callback = callback;
    }

    public void startTest() {
        final String server = AppContext.get().getString(R.string.speed_server_url);
        SpeedTestContract.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                SpeedTestContract.Result result = new SpeedTestContract.Result();
                try {
                    result.downSpeed = measure(server, true, 0);
                    result.upSpeed = measure(server, false, result.downSpeed);
                } catch (IOException e) {
                    Logger.exception("speed test failed", e);
                    callback.onFailed();
                    return;
                }
                callback.onProgress(result);
                callback.onFinished(result);
            }
        });
    }

    /** Moves chunks for PHASE_MILLIS and returns the bytes per second. */
    private long measure(String server, boolean download, long downSpeed) throws IOException {
        byte[] buffer = new byte[CHUNK_BYTES];
        long start = System.currentTimeMillis();
        long lastReport = start;
        long bytes = 0;
        long elapsed;
        do {
            HttpURLConnection connection = (HttpURLConnection) new URL(server
                    + (download ? "/download?bytes=" + CHUNK_BYTES : "/upload")).openConnection();
            // Each chunk's connect and read may wait up to five seconds; a timeout throws and
            // fails the whole test.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try {
                if (download) {
                    try (InputStream in = connection.getInputStream()) {
                        // Reads to the end of the stream; an error status makes getInputStream
                        // throw instead.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            bytes += n;
                        }
                    }
                } else {
                    connection.setDoOutput(true);
                    connection.setFixedLengthStreamingMode(CHUNK_BYTES);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(buffer);
                    }
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("upload answered " + connection.getResponseCode());
                    }
                    bytes += CHUNK_BYTES;
                }
            } finally {
                connection.disconnect();
            }
            long now = System.currentTimeMillis();
            // At least 1 ms, so the rates below never divide by zero.
            elapsed = Math.max(now - start, 1);
            // Checked only after a chunk ends, so with chunks slower than 250 ms every chunk
            // reports.
            if (now - lastReport >= PROGRESS_MILLIS) {
                lastReport = now;
                SpeedTestContract.Result progress = new SpeedTestContract.Result();
                // 3 MiB after 1500 ms gives 3,145,728 × 1000 / 1500 = 2,097,152 bytes per second.
                progress.downSpeed = download ? bytes * 1000 / elapsed : downSpeed;
                progress.upSpeed = download ? 0 : bytes * 1000 / elapsed;
                callback.onProgress(progress);
            }
        } while (elapsed < PHASE_MILLIS);
        return bytes * 1000 / elapsed;
    }
}
