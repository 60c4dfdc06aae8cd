/*
 * Robolectric tests of the speed-test flow: a click on the speed tab's start button in the main
 * activity measures against a local HTTP server, saves one history record and opens the result
 * screen with the formatted speeds in a "result" map. The other tests drive single pieces
 * directly: the callback that handles a finished transfer, the mapper that turns bytes per second
 * into a number and a unit, the presenter's pointer angle, and the result screen's suggestion text
 * chosen from the download speed. Precise location is granted before every test, and a server is
 * stopped after any test that started one.
 */
package ui.speedtest.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.dalvetix.internetspeedtest.wifispeedtest.R;
import com.dalvetix.wifispeedtest.activity.MainActivity;
import com.dalvetix.wifispeedtest.activity.SpeedResultActivity;
import com.dalvetix.wifispeedtest.mvp.model.HistoryRecordItem;
import com.dalvetix.wifispeedtest.mvp.model.SerializableHashMap;
import com.netspeed.app.test.SpeedTestContract;
import com.sun.net.httpserver.HttpServer;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import speed.monitor.HistoryStore;
import speedserver.SpeedTestServer;
import ui.fragment.SpeedTestFragment;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestJobTest {
    /**
     * Set only by the test that needs a live server and null in the others, so the teardown skips
     * the stop for them.
     */
    private HttpServer server;

    @Before
    public void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void stopServer() {
        if (server != null) {
            // A delay of 0 stops at once without waiting for open exchanges, which frees the fixed
            // port for the next test that starts a server.
            server.stop(0);
        }
    }

    /**
     * Clicks start, then every 20 ms for up to 20 s runs the main looper's pending tasks and
     * checks for a started activity. It returns the first started intent, or null if none appears
     * in time. Sleeping lets work on other threads move on, and idling delivers what that work
     * posted back to the main thread.
     */
    private static Intent runTestFromSpeedTab(MainActivity main) throws Exception {
        main.findViewById(R.id.speed_test_button).performClick();
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        // The callers dereference the intent at once, so a timeout shows up as a
        // NullPointerException rather than as an assertion message.
        return null;
    }

    @Test
    public void startButtonMeasuresAgainstTheServerAndOpensTheResult() throws Exception {
        // Started before the activity is built and stopped by stopServer after the test.
        server = SpeedTestServer.start(SpeedTestServer.DEFAULT_PORT);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = runTestFromSpeedTab(main);
        assertEquals(SpeedResultActivity.class.getName(), next.getComponent().getClassName());

        // The exact counts here and below assume the shared history store holds nothing when the
        // test begins.
        List<HistoryRecordItem> history = HistoryStore.getInstance().getHistory();
        assertEquals(1, history.size());
        assertTrue(history.get(0).getDownload() > 0 && history.get(0).getUpload() > 0);

        // In this map, suggest is the raw download value as text and ping is the raw ping. The
        // keys down and up hold the number part, and downUnit and upUnit hold the unit; joined,
        // they give the record's display text.
        SerializableHashMap<String, String> result = (SerializableHashMap<String, String>) next.getSerializableExtra("result");
        assertEquals(String.valueOf(history.get(0).getDownload()), result.get("suggest"));
        assertEquals(String.valueOf(history.get(0).getPing()), result.get("ping"));
        assertEquals(history.get(0).getDownloadText(), result.get("down") + result.get("downUnit"));
        assertEquals(history.get(0).getUploadText(), result.get("up") + result.get("upUnit"));
        // When the run ends, the speed tab shows the same download number without its unit, and
        // the start button is visible again.
        assertEquals(result.get("down"), ((TextView) main.findViewById(R.id.content_download_text)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.speed_test_button).getVisibility());

        // Builds the result screen from the captured intent to check that each text view shows its
        // map entry.
        SpeedResultActivity screen = Robolectric.buildActivity(SpeedResultActivity.class, next).setup().get();
        assertEquals(result.get("down"), ((TextView) screen.findViewById(R.id.tv_down_speed_after_test)).getText().toString());
        assertEquals(result.get("downUnit"), ((TextView) screen.findViewById(R.id.tv_down_speed_after_test_unit)).getText().toString());
        assertEquals(result.get("up"), ((TextView) screen.findViewById(R.id.tv_up_speed_after_test)).getText().toString());
        assertEquals(result.get("ping"), ((TextView) screen.findViewById(R.id.tv_ping)).getText().toString());

        // a run that left the save to its ping's completion leaves the flag set; the next run still
        // waits for its own transfer result before it saves and opens the result
        ((SpeedTestFragment) main.fragments.get(0)).presenter.shouldSaveRecord = true;
        // A second run on the same activity. Two records are expected, and index 0 must match this
        // run's map, so the newest record is expected first.
        result = (SerializableHashMap<String, String>) runTestFromSpeedTab(main).getSerializableExtra("result");
        history = HistoryStore.getInstance().getHistory();
        assertEquals(2, history.size());
        assertEquals(history.get(0).getDownloadText(), result.get("down") + result.get("downUnit"));
    }

    @Test
    public void aTransferResultBeforeThePingIsSavedOnce() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SpeedTestFragment fragment = (SpeedTestFragment) main.fragments.get(0);
        SerializableHashMap<String, String> map = new SerializableHashMap<>();
        for (String key : new String[]{"down", "up", "downUnit", "upUnit"}) {
            map.putValue(key, "1");
        }
        // Only downSpeed is set, to 2048; the other fields keep their defaults. No server runs and
        // no ping has finished when the result is delivered.
        SpeedTestContract.Result result = new SpeedTestContract.Result();
        result.downSpeed = 2048;
        // Built by hand from the fragment's presenter, the content layout of its binding, a map
        // whose four speed keys are all "1", and an empty record. onFinished must save exactly one
        // record.
        new SpeedTestCallback(fragment.presenter, fragment.binding.mainContentLayout, map, new HistoryRecordItem()).onFinished(result);
        assertEquals(1, HistoryStore.getInstance().getHistory().size());
        // the ping's completion saves again only while this is set
        assertFalse(fragment.presenter.shouldSaveRecord);
    }

    @Test
    public void serverThatDoesNotAnswerSavesNothing() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.speed_test_button).performClick();
        // Waits for an empty task on SpeedTestContract.EXECUTOR, then runs the main looper's
        // pending tasks, before it checks the outcome of the click that had no server to reach.
        SpeedTestContract.EXECUTOR.submit(() -> { }).get();
        ShadowLooper.idleMainLooper();
        // Before anything is saved, the store is expected to give null, not an empty list.
        assertNull(HistoryStore.getInstance().getHistory());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void mapperWritesBytesKilobytesAndMegabytes() {
        // Built with null; apply is expected to format these values without using that argument.
        ResultMapper mapper = new ResultMapper(null);
        SpeedTestContract.Result result = new SpeedTestContract.Result();
        // 1023 is below 1024, so it stays in bytes and gives "1023 B/s".
        result.downSpeed = 1023;
        // 2047 / 1024 = 1.999, shown as "1 K/s", so kilobytes are cut to a whole number, not
        // rounded.
        result.upSpeed = 2047;
        Map<String, String> texts = mapper.apply(result);
        assertEquals("1023 B/s", texts.get("down") + texts.get("downUnit"));
        assertEquals("1 K/s", texts.get("up") + texts.get("upUnit"));
        // 1,059,062 / 1,048,576 = 1.0100, shown with two decimals as "1.01 M/s".
        result.downSpeed = 1_059_062;
        // 1,048,575 is one below a megabyte, so it stays in kilobytes: 1,048,575 / 1024 =
        // 1023.999, cut to 1023.
        result.upSpeed = 1024 * 1024 - 1;
        texts = mapper.apply(result);
        assertEquals("1.01 M/s", texts.get("down") + texts.get("downUnit"));
        assertEquals("1023 K/s", texts.get("up") + texts.get("upUnit"));
    }

    @Test
    public void pointerAngleFollowsTheSpeedBands() {
        // Created with no activity; a plain View serves as the pointer.
        SpeedTestPresenter presenter = new SpeedTestPresenter();
        View pointer = new View(RuntimeEnvironment.getApplication());
        // In bytes per second, the values 0, 64 K, 192 K, 512 K, 3 M and 10 M must give -30, 0,
        // 45, 90, 135 and 180 degrees, 45 degrees apart from 64 K on. 100 M must give 210.
        long[] speeds = {0, 64 * 1024, 196_608, 512 * 1024, 3 * 1024 * 1024, 10 * 1024 * 1024, 100L * 1024 * 1024};
        float[] angles = {-30, 0, 45, 90, 135, 180, 210};
        for (int i = 0; i < speeds.length; i++) {
            presenter.animateRotation(pointer, speeds[i]);
            // After each call, both rotation and lastRotation must equal the target angle, within
            // 0.01 degrees.
            assertEquals(angles[i], presenter.rotation, 0.01f);
            assertEquals(angles[i], presenter.lastRotation, 0.01f);
        }
    }

    @Test
    public void suggestionFollowsTheDownloadSpeed() {
        // Text that does not parse counts as slow. The slow/soso boundary lies between 314572 and
        // 314573, which brackets 0.3 × 1,048,576 = 314,572.8. 2,097,152 already counts as well and
        // 10,485,760 as fast.
        String[] suggest = {"not a number", "314572", "314573", "2097152", "10485760"};
        int[] texts = {R.string.textview_suggestion_after_test_slow, R.string.textview_suggestion_after_test_slow,
                R.string.textview_suggestion_after_test_soso, R.string.textview_suggestion_after_test_well,
                R.string.textview_suggestion_after_test_fast};
        for (int i = 0; i < suggest.length; i++) {
            SerializableHashMap<String, String> map = new SerializableHashMap<>();
            map.putValue("suggest", suggest[i]);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpeedResultActivity.class).putExtra("result", map);
            SpeedResultActivity screen = Robolectric.buildActivity(SpeedResultActivity.class, intent).setup().get();
            // The expected text passes through Html.fromHtml, so the comparison is made on the
            // rendered text without its markup.
            String expected = Html.fromHtml(screen.getString(texts[i])).toString();
            assertEquals(expected, ((TextView) screen.findViewById(R.id.content_tv_suggest)).getText().toString());
            // The map has no ping entry, and the ping view is expected to show 0.
            assertEquals("0", ((TextView) screen.findViewById(R.id.tv_ping)).getText().toString());
        }
    }
}
