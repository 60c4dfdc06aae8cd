/*
 * Covers the settings screen, the screen-off trigger and the lock screen. Settings switches are
 * tapped, and then a fresh SettingActivity is built to prove their state outlives the first
 * instance. The lock-screen switch also decides whether an ACTION_SCREEN_OFF broadcast starts
 * LockScreenActivity. The lock-screen tests feed battery broadcasts and ShadowTrafficStats
 * counters and poll the main looper until sampled speeds appear. They also check that a tap, swipe
 * or incoming call ends the screen, and that destroying it stops its clock thread and its call
 * listener.
 */
package com.dalvetix.wifispeedtest.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.dalvetix.internetspeedtest.wifispeedtest.R;
import com.dalvetix.wifispeedtest.mvp.view.SildingFinishLayout;
import com.netspeed.app.util.DeviceUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndLockScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void switchesKeepTheirStateAndAct() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Turning the notification switch on must post an ongoing notification under
        // NOTIFICATION_ID whose tap intent targets MainActivity.
        settings.findViewById(R.id.setting_switch_notification).performClick();
        Notification posted = shadowOf(notifications).getNotification(SettingActivity.NOTIFICATION_ID);
        assertTrue((posted.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(MainActivity.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
        settings.findViewById(R.id.setting_switch_open_lock_screen).performClick();

        // A second SettingActivity must read both switches back as on, so their state is kept
        // beyond the first instance.
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(((SwitchCompat) settings.findViewById(R.id.setting_switch_notification)).isChecked());
        assertTrue(((SwitchCompat) settings.findViewById(R.id.setting_switch_open_lock_screen)).isChecked());
        // Switching notifications off again must cancel the posted notification and leave none.
        settings.findViewById(R.id.setting_switch_notification).performClick();
        assertEquals(0, shadowOf(notifications).size());

        // In this environment, rate-us is expected to end in the google_play_not_found toast.
        settings.findViewById(R.id.rl_setting_rate_us).performClick();
        assertEquals(app.getString(R.string.google_play_not_found), ShadowToast.getTextOfLatestToast());
        // Share must go through a system chooser, and about must show a dialog.
        settings.findViewById(R.id.rl_setting_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(settings).getNextStartedActivity().getAction());
        settings.findViewById(R.id.rl_setting_about).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void screenOffOpensTheLockScreenOnlyWhileTheSettingIsOn() {
        // The lock-screen switch has not been turned on yet in this test, so screen-off must start
        // nothing. Idling the looper delivers the broadcast before the check.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_switch_open_lock_screen).performClick();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(LockScreenActivity.class.getName(), opened.getComponent().getClassName());

        // Turning the switch back off must stop the same broadcast from opening the lock screen
        // again.
        settings.findViewById(R.id.setting_switch_open_lock_screen).performClick();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void lockScreenShowsBatteryClockAndMovingChart() throws Exception {
        ShadowTrafficStats.setTotalRxBytes(1_000_000);
        ShadowTrafficStats.setTotalTxBytes(1_000_000);
        LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        // Right after setup, the clock text must match the current time in HH:mm, and the month
        // line must not be empty.
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date()), text(lock, R.id.tv_time));
        assertFalse(text(lock, R.id.tv_month).isEmpty());

        // Level 45 out of scale 50 is 90%, and the battery bar's width must follow that level.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 50));
        ShadowLooper.idleMainLooper();
        assertEquals("90%", text(lock, R.id.tv_battery_percent));
        // The width is compared in pixels through DeviceUtils.dp, so the check holds at any screen
        // density.
        assertEquals(DeviceUtils.dp(lock, 86), lock.findViewById(R.id.view_battery_level).getLayoutParams().width);

        // The download chart starts with 60 entries. After more samples it must still hold 60
        // while sampleIndex has passed 60, so old points drop off as new ones are added.
        assertEquals(60, lock.downloadSet.entries.size());
        // Only the received counter moves, by 140 KiB, so the down text must turn to Kb/s while
        // the up text stays at 0 b/s.
        ShadowTrafficStats.setTotalRxBytes(1_000_000 + 140 * 1024);
        // The loop polls up to 100 times at 20 ms, which is about two seconds.
        for (int i = 0; i < 100 && !text(lock, R.id.tv_traffic_down).endsWith(" Kb/s"); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(60, lock.downloadSet.entries.size());
        assertTrue(lock.sampleIndex > 60);
        assertTrue(text(lock, R.id.tv_traffic_down), text(lock, R.id.tv_traffic_down).endsWith(" Kb/s"));
        assertEquals(lock.getString(R.string.wifi_upload_speed) + ": 0 b/s", text(lock, R.id.tv_traffic_up));
    }

    @Test
    public void lockScreenTapsSwipeAndCallsLeaveIt() {
        LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        lock.findViewById(R.id.iv_settings).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());

        lock = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        // Open app must send the extra "main" set to true and finish the lock screen. Handing that
        // intent to MainActivity.onNewIntent must return the pager from page 1 to page 0.
        lock.findViewById(R.id.btn_open_app).performClick();
        Intent main = shadowOf(lock).getNextStartedActivity();
        assertTrue(main.getBooleanExtra("main", false));
        assertTrue(lock.isFinishing());
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.viewPager.setCurrentItem(1);
        home.onNewIntent(main);
        assertEquals(0, home.viewPager.getCurrentItem());

        lock = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        SildingFinishLayout sliding = lock.findViewById(R.id.sfl);
        // A press at x 300, dragged left to x 20 and released, must count as a swipe that finishes
        // the screen. All four events share one timestamp.
        long now = SystemClock.uptimeMillis();
        sliding.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 300, 0));
        sliding.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 250, 300, 0));
        sliding.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 20, 300, 0));
        sliding.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 20, 300, 0));
        assertTrue(lock.isFinishing());

        lock = Robolectric.buildActivity(LockScreenActivity.class).setup().get();
        // A ringing call reported to the screen's listener must close it.
        lock.phoneStateListener.onCallStateChanged(TelephonyManager.CALL_STATE_RINGING, "");
        assertTrue(lock.isFinishing());
    }

    @Test
    public void aClosedLockScreenStopsItsClockAndHearsNoMoreCalls() throws Exception {
        // Threads alive before setup are recorded, so the ClockThread started by this activity can
        // be told apart from any already running.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<LockScreenActivity> controller = Robolectric.buildActivity(LockScreenActivity.class).setup();
        Thread clock = null;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof LockScreenActivity.ClockThread && !before.contains(thread)) {
                clock = thread;
            }
        }
        LockScreenActivity lock = controller.pause().stop().destroy().get();
        // After destroy, the clock thread gets up to three seconds to end.
        clock.join(3000);
        assertFalse(clock.isAlive());
        // A ringing state after destroy must not finish the screen, which shows its call listener
        // no longer reacts.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertFalse(lock.isFinishing());
    }

    @Test
    public void signalSpeedTextAndRateRules() {
        // stopped, so that its own sampling does not move the baselines under the test
        LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class).setup().pause().stop().get();
        assertEquals(100, lock.rssiToPercent(-40));
        assertEquals(60, lock.rssiToPercent(-70));
        assertEquals(0, lock.rssiToPercent(-110));
        // 1536 is 1.5 × 1024 and 3145728 is 3 × 1024 × 1024, so the units step by 1024 and whole
        // values drop the decimal: 800 stays in b/s, then 1.5 Kb/s and 3 Mb/s.
        assertEquals("800 b/s", lock.formatSpeed(800));
        assertEquals("1.5 Kb/s", lock.formatSpeed(1536));
        assertEquals("3 Mb/s", lock.formatSpeed(3145728));

        // With a zero baseline, the first call must return 0 and only record the current counter
        // as lastRxBytes.
        lock.lastRxBytes = 0;
        ShadowTrafficStats.setTotalRxBytes(5000);
        assertEquals(0, lock.calcRxSpeed(), 0);
        assertEquals(5000, lock.lastRxBytes, 0);
        // A second call right after must also return 0, yet it still moves the baseline to 5400.
        ShadowTrafficStats.setTotalRxBytes(5400);
        assertEquals(0, lock.calcRxSpeed(), 0);
        assertEquals(5400, lock.lastRxBytes, 0);
        // Moving lastRxTime 700 ms back makes the next 140000 bytes count over 0.7 s. That gives
        // 140000 / 0.7 = 200000 per second, checked within 20000 to allow for the time the test
        // itself takes.
        lock.lastRxTime = System.currentTimeMillis() - 700;
        ShadowTrafficStats.setTotalRxBytes(5400 + 140_000);
        assertEquals(200_000, lock.calcRxSpeed(), 20_000);
    }
}
