/*
 * Checks the speed-test result screen and the detail screen under Robolectric. openResult builds a
 * SpeedResultActivity from an intent whose "result" extra holds a one-entry map. The first test
 * lets the main looper run for two seconds so the delayed sections are visible before it taps
 * them, and it judges each tap by the next activity the screen started. The second test passes a
 * record through Navigator.openResult and builds DetailActivity from the intent that call started,
 * so the two screens are checked together.
 */
package com.dalvetix.wifispeedtest.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.dalvetix.internetspeedtest.wifispeedtest.R;
import com.dalvetix.wifispeedtest.mvp.model.HistoryRecordItem;
import com.dalvetix.wifispeedtest.mvp.model.SerializableHashMap;
import com.netspeed.app.util.Navigator;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest {
    private static final String ANALYZER = "com.wifianalyzer.networktools.wifitest";

    /**
     * Only the "suggest" key is set, to "100"; this is enough for the screen to come up and later
     * show its suggestion section.
     */
    private static SpeedResultActivity openResult() {
        SerializableHashMap<String, String> map = new SerializableHashMap<>();
        map.putValue("suggest", "100");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpeedResultActivity.class).putExtra("result", map);
        return Robolectric.buildActivity(SpeedResultActivity.class, intent).setup().get();
    }

    @Test
    public void resultScreenRevealsItsPartsAndActsOnTaps() {
        SpeedResultActivity screen = openResult();
        // Two seconds of simulated main-looper time pass here, and the four sections asserted
        // below are expected to be visible only after this wait.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, screen.suggestLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.afterTestLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.wifiAnalyzerCard.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.wifiMeterCard.getVisibility());

        screen.suggestText.performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());

        // not installed: its store page
        screen.binding.wifiAnalyzerLayout.performClick();
        assertEquals("market://details?id=" + ANALYZER, shadowOf(screen).getNextStartedActivity().getDataString());
        screen.binding.wifiMeterLayout.performClick();
        assertEquals("market://details?id=com.wifi.signal.wifisignalmeter.wifisignalbooster",
                shadowOf(screen).getNextStartedActivity().getDataString());

        // installed: the app itself
        ShadowPackageManager packages = shadowOf(screen.getPackageManager());
        // Registering a launcher activity under the analyzer's package makes the package manager
        // find it. The same tap that opened the store page above must now start this component
        // instead.
        ComponentName analyzer = new ComponentName(ANALYZER, ANALYZER + ".Main");
        packages.addActivityIfNotPresent(analyzer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(analyzer, filter);
        screen.binding.wifiAnalyzerLayout.performClick();
        assertEquals(analyzer, shadowOf(screen).getNextStartedActivity().getComponent());

        // Choosing the toolbar home item must finish the screen.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void detailScreenShowsTheRecordThatOpenResultGives() {
        HistoryRecordItem record = new HistoryRecordItem();
        // 5 * 1024 bytes must read "5 K/s", while 700 stays under 1024 and must read "700 B/s", so
        // both unit cases of the detail text are covered.
        record.setDownload(5 * 1024);
        record.setUpload(700);
        record.setPing(21);
        SpeedResultActivity from = openResult();
        Navigator.openResult(from, record);
        Intent intent = shadowOf(from).getNextStartedActivity();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals("5 K/s", ((TextView) detail.findViewById(R.id.detail_download)).getText().toString());
        assertEquals("700 B/s", ((TextView) detail.findViewById(R.id.detail_upload)).getText().toString());
        assertEquals("21 ms", ((TextView) detail.findViewById(R.id.detail_ping)).getText().toString());
        assertEquals(record.getTimeText(), ((TextView) detail.findViewById(R.id.detail_time)).getText().toString());
    }
}
