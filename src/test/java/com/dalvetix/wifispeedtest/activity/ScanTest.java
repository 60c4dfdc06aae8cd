/*
 * Drives the Wi-Fi scan flow and the Wi-Fi name label through Robolectric shadows. connect fakes
 * the active network type together with the Wi-Fi SSID and signal strength, and ShadowTrafficStats
 * supplies the byte counters the scan screen samples. The scan test walks the main screen, the
 * animation screen and the result screen in order, building each from the intent the previous one
 * started. It then moves the counters and polls the looper until a new sample appears.
 * SpeedSampler's signal bands are checked directly on an instance built with null.
 */
package com.dalvetix.wifispeedtest.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import com.dalvetix.internetspeedtest.wifispeedtest.R;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowWifiInfo;

import speed.monitor.SpeedSampler;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, so each activity built below starts with fine location already
     * granted.
     */
    @Before
    public void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Marks the active network as connected with the given type and sets the Wi-Fi connection info
     * to the given signal. A null ssid leaves the SSID at the shadow's default, which the label
     * test uses as the unknown-name case.
     */
    private void connect(int type, String ssid, int rssi) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        if (ssid != null) {
            shadowOf(info).setSSID(ssid);
        }
        shadowOf(info).setRssi(rssi);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void scanButtonAnimatesThenShowsTheSampledWifi() throws Exception {
        connect(ConnectivityManager.TYPE_WIFI, "HomeNet", -60);
        ShadowTrafficStats.setTotalRxBytes(1_000_000);
        ShadowTrafficStats.setTotalTxBytes(1_000_000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.fab_scan).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        ScanAnimationActivity animation = Robolectric.buildActivity(ScanAnimationActivity.class, next).setup().get();
        // Two seconds of looper time let the animation screen finish itself and start the scan
        // result screen, whose intent is picked up next.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(animation.isFinishing());
        next = shadowOf(animation).getNextStartedActivity();

        ActivityController<ScanResultActivity> controller = Robolectric.buildActivity(ScanResultActivity.class, next).setup();
        ScanResultActivity scan = controller.get();
        // Waits before moving the counters, so the change falls after the screen's baseline sample
        // rather than before it.
        Thread.sleep(300);
        ShadowTrafficStats.setTotalRxBytes(1_000_000 + 300 * 1024);
        ShadowTrafficStats.setTotalTxBytes(1_000_000 + 5 * 1024 * 1024);
        // the next sample, a second after the first, sees the new counters
        for (int i = 0; i < 150 && !text(scan, R.id.tv_scan_rx).endsWith(" K/s"); i++) {
            // At most 150 passes of 20 ms bound the wait at about three seconds; if no K/s text
            // appears, the assertions below fail instead of hanging.
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("HomeNet", text(scan, R.id.tv_scan_ssid));
        // -60 dBm must show as 85%, the same value signalLevelBands expects from
        // toSignalLevel(-60).
        assertEquals("85%", text(scan, R.id.tv_scan_signal));
        // 300 KB and 5 MB over about a second: the first sample, its baseline, takes a little of that second
        String[] rx = text(scan, R.id.tv_scan_rx).split(" ");
        assertEquals("K/s", rx[1]);
        // 300 * 1024 bytes over exactly one second would read 300 K/s. The window from 200 to 330
        // allows the interval to be somewhat longer or shorter than a second.
        assertTrue(rx[0], Integer.parseInt(rx[0]) > 200 && Integer.parseInt(rx[0]) <= 330);
        String[] tx = text(scan, R.id.tv_scan_tx).split(" ");
        assertEquals("M/s", tx[1]);
        // 5 * 1024 * 1024 bytes over one second is 5 M/s, and the range from 3.3 to 5.3 gives the
        // upload the same kind of slack.
        assertTrue(tx[0], Float.parseFloat(tx[0]) > 3.3f && Float.parseFloat(tx[0]) <= 5.3f);
        controller.stop();
        // Stopping the activity must leave the sampler with no timer.
        assertEquals(null, scan.sampler.timer);
    }

    @Test
    public void signalLevelBands() {
        SpeedSampler sampler = new SpeedSampler(null);
        // The checkpoints show the level falling from 99 at -40 to 0 at -95 as the RSSI weakens,
        // with anything as strong as -35 at 99 or above.
        assertTrue(sampler.toSignalLevel(-35) >= 99);
        assertEquals(85, sampler.toSignalLevel(-60));
        assertEquals(99, sampler.toSignalLevel(-40));
        assertEquals(40, sampler.toSignalLevel(-75));
        assertEquals(10, sampler.toSignalLevel(-85));
        assertEquals(0, sampler.toSignalLevel(-95));
    }

    @Test
    public void ssidLabelShowsOnlyAKnownWifiName() {
        connect(ConnectivityManager.TYPE_WIFI, "HomeNet", -50);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_wifi_ssid).getVisibility());
        assertEquals("HomeNet", text(main, R.id.tv_wifi_ssid));
        assertEquals(View.VISIBLE, main.findViewById(R.id.cv_wifi_router).getVisibility());

        // A Wi-Fi connection whose SSID was never set must hide the label.
        connect(ConnectivityManager.TYPE_WIFI, null, -50);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, main.findViewById(R.id.tv_wifi_ssid).getVisibility());

        // A mobile network must hide the label even though the Wi-Fi info still carries a name.
        connect(ConnectivityManager.TYPE_MOBILE, "HomeNet", -50);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, main.findViewById(R.id.tv_wifi_ssid).getVisibility());
    }
}
