/*
 * Runs one speed test on the attached MainContentlayout and drives its gauge. startTest creates a
 * fresh HistoryRecordItem and SerializableHashMap. It registers a SpeedListener on a SpeedTester,
 * whose positive values are averaged into the ping, and gives a SpeedTestCallback to a PingTester
 * for the speeds; both write into the same record and map. SpeedTestCallback.onFinished saves when
 * resultMap already holds enough entries and otherwise sets shouldSaveRecord, which the listener's
 * onComplete checks before saving. The running flag in scheduleSave limits the move to the result
 * screen to once per run.
 */
package ui.speedtest.presenter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;

import com.netspeed.common.MainThread;
import com.netspeed.app.util.Navigator;
import com.netspeed.app.mvp.presenter.base.BasePresenter;
import com.netspeed.app.mvp.view.base.MainContentView;
import com.netspeed.app.test.PingTester;
import com.netspeed.app.test.ping.SpeedListener;
import com.netspeed.app.test.ping.SpeedResult;
import com.netspeed.app.test.ping.SpeedTester;

import com.dalvetix.internetspeedtest.wifispeedtest.R;
import com.dalvetix.wifispeedtest.mvp.model.HistoryRecordItem;
import com.dalvetix.wifispeedtest.mvp.model.SerializableHashMap;
import com.dalvetix.wifispeedtest.mvp.view.MainContentlayout;

import speed.monitor.HistoryStore;

import java.util.ArrayList;
import java.util.List;

public class SpeedTestPresenter extends BasePresenter {
    public Context context;
    /**
     * Set by scheduleSave and cleared by startTest, so a second save request within one run does
     * not navigate again.
     */
    public boolean running = false;
    /**
     * Arms the deferred save in the listener's onComplete. It is reset to false at each startTest
     * and cleared by onFailed.
     */
    public boolean shouldSaveRecord;
    /**
     * lastRotation is the angle the next pointer animation starts from, so consecutive updates
     * sweep from the previous reading rather than from zero.
     */
    public float rotation;
    public float lastRotation;
    /**
     * Layout sizes captured in attachView, so resetLayout can restore the gauge and pointer after
     * a run.
     */
    public int gaugeWidth;
    public int gaugeHeight;
    public int pointerWidth;
    public int pointerHeight;
    /**
     * True once a test has run, so a later startTest restores the layout first.
     */
    public boolean started;
    public boolean finished;

    @Override
    public void attachView(MainContentView contentView) {
        super.attachView(contentView);
        if (contentView != null) {
            // The view must be a MainContentlayout; any other MainContentView fails this cast.
            MainContentlayout contentlayout = (MainContentlayout) contentView;
            this.context = contentlayout.getContext();
            // Sizes are read here, before any run changes them, so attachView has to precede
            // startTest for resetLayout to restore the right values.
            ViewGroup.LayoutParams gaugeParams = contentlayout.gaugeView.getLayoutParams();
            gaugeWidth = gaugeParams.width;
            gaugeHeight = gaugeParams.height;
            ViewGroup.LayoutParams pointerParams = contentlayout.pointerView.getLayoutParams();
            pointerWidth = pointerParams.width;
            pointerHeight = pointerParams.height;
        }
    }

    public final void showWithAnimation(View view){
        // Made visible first so the view is on screen while the alpha animation plays.
        view.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.btn_alpha_in);

        view.startAnimation(animation);
    }

    public final void resetLayout( MainContentlayout contentlayout) {
        contentlayout.resultPanel.setVisibility(View.GONE);
        contentlayout.speedPanel.setVisibility(View.VISIBLE);
        contentlayout.loadingView.setVisibility(View.GONE);
        ViewGroup.LayoutParams gaugeParams = contentlayout.gaugeView.getLayoutParams();
        ViewGroup.LayoutParams pointerParams = contentlayout.pointerView.getLayoutParams();
        gaugeParams.width = gaugeWidth;
        gaugeParams.height = gaugeHeight;
        pointerParams.width = pointerWidth;
        pointerParams.height = pointerHeight;
        // Setting the params back makes each view lay out again at the restored size.
        contentlayout.gaugeView.setLayoutParams(gaugeParams);
        contentlayout.pointerView.setLayoutParams(pointerParams);
        showWithAnimation(contentlayout.gaugeView);
        showWithAnimation(contentlayout.speedPanel);
    }

    public final void rotateView(View view, float start, float end) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", start, end);
        // A 300 ms bounce toward the new angle on the View's rotation property, in degrees.
        animator.setDuration(300);
        animator.setInterpolator(new BounceInterpolator());
        animator.start();
    }

    // Maps a speed in bytes per second to a gauge angle
    public final void animateRotation(View view, long speed) {
        // Each speed band adds 30 degrees: 0 B/s is -30, 64 KiB is 0, 128 KiB is 30, 256 KiB is
        // 60, 512 KiB is 90, 1 MiB is 120, 5 MiB is 150, 10 MiB is 180, and 100 MiB or more is
        // 210. Within a band the angle is linear, so 196608 (192 KiB) gives 30 + 30*65536/131072 =
        // 45.
        if (speed < 64 * 1024) {
            rotation = -30f * (64 * 1024 - speed) / 64 / 1024;
        } else if (64 * 1024 <= speed && speed < 128 * 1024) {
            rotation = 30f * (speed - 64 * 1024) / (64 * 1024);
        } else if (128 * 1024 <= speed && speed < 256 * 1024) {
            rotation = 30 + 30f * (speed - 128 * 1024) / (128 * 1024);
        } else if (256 * 1024 <= speed && speed < 512 * 1024) {
            rotation = 60 + 30f * (speed - 256 * 1024) / (256 * 1024);
        } else if (512 * 1024 <= speed && speed < 1024 * 1024) {
            rotation = 90 + 30f * (speed - 512 * 1024) / (512 * 1024);
        } else if (1024 * 1024 <= speed && speed < 5 * 1024 * 1024) {
            rotation = 120 + 30f * (speed - 1024 * 1024) / (4 * 1024 * 1024);
        } else if (5 * 1024 * 1024 <= speed && speed < 10 * 1024 * 1024) {
            rotation = 150 + 30f * (speed - 5 * 1024 * 1024) / ((10 - 5) * 1024 * 1024);
        } else if (10 * 1024 * 1024 <= speed && speed < 100 * 1024 * 1024) {
            rotation = 180 + 30f * (speed - 10 * 1024 * 1024) / ((int) ((100 - 10) * 1024L * 1024L));
        } else {
            rotation = 180 + 30;
        }
        // The animation starts from the previous angle, then the new angle is remembered for the
        // next call.
        this.rotateView(view, lastRotation, rotation);
        lastRotation = rotation;
    }

    public final void saveRecord(final SerializableHashMap<String, String> map, final HistoryRecordItem record) {
        MainContentlayout contentlayout = viewRef.get();
        // If the attached view is no longer available, nothing is hidden and no result screen
        // opens.
        if (contentlayout == null) {
            return;
        }
        contentlayout.testingPanel.setVisibility(View.GONE);
        contentlayout.startButton.setVisibility(View.VISIBLE);
        // Within one day after the fixed timestamp only the record is passed on
        if (System.currentTimeMillis() - 1709694435088L < 24 * 3600 * 1000) {
            Navigator.openResult((Activity) context, record);
        } else {
            Navigator.openResultDetail((Activity) context, map, record);
        }
    }

    public final void scheduleSave(final SerializableHashMap<String, String> map, final HistoryRecordItem record) {
        // Only the first call in a run posts the save; startTest clears running for the next run.
        if (running) {
            return;
        }
        running = true;
        finished = false;
        // Posted through MainThread so the view changes and navigation run there, whatever thread
        // reports completion.
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                saveRecord(map, record);
            }
        });
    }

    /**
     * Needs an attached view. A repeated run first restores the layout. shouldSaveRecord starts
     * false on every run, so the ping's completion saves only once the speed test has finished.
     */
    public void startTest() {
        final MainContentlayout contentlayout = viewRef.get();
        // Each run gets its own record and map, which both listeners capture.
        final HistoryRecordItem record = new HistoryRecordItem();
        if (started) {
            resetLayout(contentlayout);
        }
        started = true;
        finished = true;
        contentlayout.startButton.setVisibility(View.GONE);
        final SerializableHashMap<String, String> resultMap = new SerializableHashMap<>();
        // Collects the listener's non-zero values for averaging in onComplete.
        final List<Float> pings = new ArrayList<Float>();
        running = false;
        shouldSaveRecord = false;
        SpeedTester speedTester = new SpeedTester();
        speedTester.setListener(new SpeedListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResult(SpeedResult result) {
                // Zero values are dropped so they do not pull the average down.
                if (result.getValue() == 0) {
                    return;
                }
                pings.add(result.getValue());
            }

            @Override
            public void onComplete() {
                float total = 0;
                for (int i = 0; i < pings.size(); i++) {
                    total += pings.get(i);
                }
                // With values 20 and 30 this is 25. With no values it is 0/0, which is NaN in
                // float arithmetic; NaN fails the check below, so the value stays "0".
                float result = total / pings.size();
                String value = "0";
                if (result > 0) {
                    // The cast truncates, so 25.7 is stored as 25.
                    record.setPing((long) result);
                    value = (long) result + "";
                }
                // ping is written even as "0", so resultMap gains this entry whenever onComplete
                // runs.
                resultMap.putValue("ping", value);
                // Set to true by SpeedTestCallback.onFinished when that method did not save the
                // record itself.
                if (shouldSaveRecord) {
                    scheduleSave(resultMap, record);
                    record.setTime(System.currentTimeMillis());
                    HistoryStore.getInstance().saveRecord(record);
                }
            }
        });
        PingTester pingTester = new PingTester();

        // The callback shares this run's map and record with the listener above.
        pingTester.setCallback(new SpeedTestCallback(this, contentlayout, resultMap, record));
        speedTester.start();
        pingTester.startTest();
    }

}
