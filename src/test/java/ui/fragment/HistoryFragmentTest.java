/*
 * Checks the history tab of MainActivity against what HistoryStore holds. Each test saves records
 * through the HistoryStore singleton first. openHistoryTab then switches the pager to page 1 and
 * polls the main looper until the fragment's background load has either filled the adapter or
 * shown the empty view. Row texts are read from the list's views, and a recreated MainActivity
 * must still refresh the list through refreshHistoryFragment.
 */
package ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.internetspeedtest.wifispeedtest.R;
import com.dalvetix.wifispeedtest.activity.MainActivity;
import com.dalvetix.wifispeedtest.mvp.model.HistoryRecordItem;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import speed.monitor.HistoryStore;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {
    @Before
    public void grantLocation() {
        // Runs before every test, so each MainActivity starts with fine location already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Opens the history tab and waits for its background load. */
    private static MainActivity openHistoryTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.viewPager.setCurrentItem(1);
        HistoryFragment fragment = (HistoryFragment) main.fragments.get(1);
        // The loop ends when the adapter has items, the empty view is visible, or 100 passes of 20
        // ms have run. The final idle runs any remaining queued main-thread work before the views
        // are read.
        for (int i = 0; i < 100 && fragment.adapter.items == null && fragment.emptyView.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static HistoryRecordItem record(long download, long upload, long ping) {
        HistoryRecordItem record = new HistoryRecordItem();
        record.setDownload(download);
        record.setUpload(upload);
        record.setPing(ping);
        // Every record gets the same fixed time, so rows differ only in their speeds and ping.
        record.setTime(1_700_000_000_000L);
        return record;
    }

    @Test
    public void savedTestsAreRowsNewestFirst() throws Exception {
        HistoryStore.getInstance().saveRecord(record(2048, 512, 30));
        // The 3 MiB record is saved second, yet it must be the first row.
        HistoryStore.getInstance().saveRecord(record(3 * 1024 * 1024, 100 * 1024, 12));
        MainActivity main = openHistoryTab();

        RecyclerView list = main.findViewById(R.id.history_activity_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.history_activity_empty).getVisibility());
        View first = list.getLayoutManager().findViewByPosition(0);
        // 3 * 1024 * 1024 bytes must read "3.00 M/s" with two decimals, while 100 * 1024 and 2048
        // must read as whole K/s values.
        assertEquals("3.00 M/s", ((TextView) first.findViewById(R.id.tv_history_download)).getText().toString());
        assertEquals("100 K/s", ((TextView) first.findViewById(R.id.tv_history_upload)).getText().toString());
        assertEquals("12 ms", ((TextView) first.findViewById(R.id.tv_history_ping)).getText().toString());
        View second = list.getLayoutManager().findViewByPosition(1);
        assertEquals("2 K/s", ((TextView) second.findViewById(R.id.tv_history_download)).getText().toString());
    }

    @Test
    public void aRecreatedMainScreenRefreshesTheHistoryOnScreen() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Recreating before saving checks that refreshHistoryFragment reaches the list of the new
        // MainActivity instance.
        controller.recreate();
        ShadowLooper.idleMainLooper();
        HistoryStore.getInstance().saveRecord(record(2048, 512, 30));
        controller.get().refreshHistoryFragment();
        RecyclerView list = controller.get().findViewById(R.id.history_activity_list);
        // The test polls up to about two seconds for the reload to add the saved row.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void noHistoryOrAnUnreadableFileShowsTheEmptyImage() throws Exception {
        MainActivity main = openHistoryTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.history_activity_empty).getVisibility());

        // Three arbitrary bytes replace the history file named by historyKey in the files
        // directory. A history that cannot be read must still end in the empty image and an empty
        // list.
        Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), HistoryStore.historyKey).toPath(), new byte[]{1, 2, 3});
        main = openHistoryTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.history_activity_empty).getVisibility());
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.history_activity_list)).getAdapter().getItemCount());
    }
}
