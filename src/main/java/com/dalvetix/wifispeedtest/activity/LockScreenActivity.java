/*
 * Runs a full-screen panel over the device lock screen that shows the time, date, battery level
 * and a live chart of download and upload traffic. Between onStart and onStop a Timer samples the
 * byte counters and Wi-Fi signal every 700 ms. It computes speeds into the shared speedInfo under
 * the activity's monitor and posts ChartRefreshTask, which reads that sample under the same
 * monitor and slides the 60-point chart window one step. A separate thread ticks the clock through
 * the handler, and a battery broadcast drives the battery bar. A ringing or active call, a left
 * swipe, or a tap on the settings or open-app views closes the screen.
 */
package com.dalvetix.wifispeedtest.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.ActivityLockScreenBinding;

import com.netspeed.common.Logger;
import com.netspeed.common.MainThread;
import com.netspeed.app.util.DeviceUtils;
import com.netspeed.app.util.Navigator;
import com.netspeed.app.util.NetworkUtils;
import com.netspeed.app.util.WifiUtils;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.dalvetix.internetspeedtest.wifispeedtest.R;
import com.dalvetix.wifispeedtest.activity.base.BaseActivity;
import com.dalvetix.wifispeedtest.mvp.view.SildingFinishLayout;

import speed.model.SpeedSample;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class LockScreenActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created and registered in initStatusAndClock, and unregistered in onDestroy.
     */
    public BatteryReceiver batteryReceiver = null;
    public ActivityLockScreenBinding binding;
    public SildingFinishLayout slidingLayout;
    /**
     * Backing lists for the two chart series; initChart fills each with 60 zero points, and
     * updateTrafficChart keeps that count by removing one point for each one it adds.
     */
    public List<Entry> uploadEntries = new ArrayList<>();
    public List<Entry> downloadEntries = new ArrayList<>();
    public TimerTask timerTask;
    public Timer timer;
    public LineData lineData;
    public LineDataSet uploadSet;
    public LineDataSet downloadSet;
    /**
     * One sample object reused on every tick; its speeds are written on the timer thread and read
     * by ChartRefreshTask, both while holding the activity's monitor.
     */
    public SpeedSample speedInfo;
    public ChartRefreshTask refreshTask;
    /**
     * Counter and clock baselines for the speed calculations; 0 means not yet seeded, so the next
     * call seeds them and reports 0.
     */
    public double lastRxBytes;
    public long lastRxTime;
    public double lastTxBytes;
    public long lastTxTime;
    /**
     * X coordinate of the newest chart point; initChart leaves it at 60, so the first update
     * appends at x = 61.
     */
    public int sampleIndex = 0;

    /**
     * Turns off the axes, description and chart logging and sets the Y floor to 0. It then seeds
     * 60 zero points per series so the plot starts as a full, flat window. Both series are filled
     * cubic curves in separate colors, and the legend is centered and offset by 15 dp.
     */
    public final void initChart() {
        binding.chartLayout.lineChart.getXAxis().setEnabled(false);
        binding.chartLayout.lineChart.getAxisLeft().setEnabled(false);
        binding.chartLayout.lineChart.getAxisRight().setEnabled(false);
        binding.chartLayout.lineChart.setLogEnabled(false);
        binding.chartLayout.lineChart.setDescription(null);
        binding.chartLayout.lineChart.getAxisLeft().setAxisMinimum(0);
        for (sampleIndex = 0; sampleIndex < 60; sampleIndex++) {
            downloadEntries.add(new Entry(sampleIndex, 0));
            uploadEntries.add(new Entry(sampleIndex, 0));
        }
        downloadSet = new LineDataSet(downloadEntries, getString(R.string.wifi_download_speed));
        uploadSet = new LineDataSet(uploadEntries, getString(R.string.wifi_upload_speed));

        downloadSet.setDrawCircles(false);
        downloadSet.setDrawValues(false);
        downloadSet.setColor(ContextCompat.getColor(this, R.color.colorPrimary));
        downloadSet.setValueTextColor(ContextCompat.getColor(this, R.color.black));
        downloadSet.setDrawFilled(true);
        downloadSet.setFillColor(ContextCompat.getColor(this, R.color.colorPrimary));

        uploadSet.setDrawCircles(false);
        uploadSet.setDrawValues(false);
        uploadSet.setColor(ContextCompat.getColor(this, R.color.origin));
        uploadSet.setValueTextColor(ContextCompat.getColor(this, R.color.black));
        uploadSet.setDrawFilled(true);
        uploadSet.setFillColor(ContextCompat.getColor(this, R.color.origin));

        downloadSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        uploadSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);

        lineData = new LineData(downloadSet, uploadSet);
        binding.chartLayout.lineChart.setData(lineData);
        binding.chartLayout.lineChart.getLegend().resetCustom();
        binding.chartLayout.lineChart.getLegend().setTextSize(12.0f);
        binding.chartLayout.lineChart.getLegend().setYOffset(DeviceUtils.dp(this, 15));
        binding.chartLayout.lineChart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        binding.chartLayout.lineChart.invalidate();
    }

    /**
     * Active once registered in initStatusAndClock; a ringing or off-hook state finishes the
     * activity, and every other state is ignored.
     */
    public PhoneStateListener phoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    try {
                        finish();
                    } catch (Exception e) {
                        Logger.error(Log.getStackTraceString(e));
                    }
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen plus the show-when-locked and dismiss-keyguard flags let the activity appear
        // on top of the lock screen; they are set before the content view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        // binding must exist before initStatusAndClock, initChart and the clock thread run, since
        // each of them writes to its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lock_screen);
        slidingLayout = findViewById(R.id.sfl);
        // Only a left swipe is enabled, and both SwipeFinishListener callbacks finish the
        // activity.
        slidingLayout.setEnableLeftSildeEvent(true);
        slidingLayout.setEnableRightSildeEvent(false);
        initStatusAndClock();
        initChart();
        new ClockThread().start();
        bindListeners();
    }

    /**
     * Registers the battery receiver and the call-state listener inside one try, so a failure in
     * either is logged and the clock and date below are still filled in.
     */
    public final void initStatusAndClock() {
        try {
            batteryReceiver = new BatteryReceiver();
            //注册广播接收者，监听电量变化
            IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current level
            // right after registration and the bar is filled without waiting for a change.
            registerReceiver(batteryReceiver, intentFilter);
            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        } catch (Exception e) {
            Logger.error(Log.getStackTraceString(e));
        }

        //日期
        SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        String strTime = sdfTime.format(c.getTime());
        binding.tvTime.setText(strTime);

        // Calendar.MONTH counts from 0, so 1 is added to match monthName's 1-to-12 cases.
        binding.tvMonth.setText(monthName(c.get(Calendar.MONTH) + 1));
        int day = c.get(Calendar.DAY_OF_MONTH);
        // 1st, 2nd, 3rd, 21st, 22nd, 23rd and 31st; the teens and every other day take "th".
        String suffix = day / 10 == 1 ? "th" : day % 10 == 1 ? "st" : day % 10 == 2 ? "nd" : day % 10 == 3 ? "rd" : "th";
        binding.tvDay.setText(day + suffix);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * The screen is left only by a swipe, a call, or the click handlers.
     */
    @Override
    public void onBackPressed() {
        // 禁止返回键
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // If registration in initStatusAndClock failed, unregisterReceiver throws for an
            // unknown receiver, and the call-state listener, never added, is skipped; the catch
            // lets destruction finish.
            unregisterReceiver(batteryReceiver);
            ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        } catch (Exception e) {
            Logger.error(Log.getStackTraceString(e));
        }
    }

    /**
     * All four views share this activity's onClick, which tells them apart by identity.
     */
    public void bindListeners() {
        slidingLayout.setOnSildingFinishListener(new SwipeFinishListener());
        binding.ivSettings.setOnClickListener(this);
        binding.openAppButton.setOnClickListener(this);
        binding.openAppLayout.setOnClickListener(this);
        binding.chartLayout.lineChart.setOnClickListener(this);
    }


    public final class SwipeFinishListener implements SildingFinishLayout.OnSildingFinishListener {

        @Override
        public void onSildingFinish() {
            finish();
        }

        @Override
        public void onSildingBack() {
            finish();
        }
    }

    /**
     * Posts message 1 to the handler once a second so the HH:mm text is redrawn on the main
     * thread, at most about a second behind the clock, until the activity is destroyed. An
     * interrupt is logged and the loop goes on.
     */
    public class ClockThread extends Thread {

        @Override
        public void run() {
            while (!isDestroyed()) {
                try {
                    Thread.sleep(1000);
                    Message msg = new Message();
                    msg.what = 1;
                    handler.sendMessage(msg);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Converts the battery extras to a whole percentage with integer division. For example, level
     * 57 of scale 100 gives 57, which sets the bar width to 57 - 4 = 53 dp and the label to "57%".
     */
    public class BatteryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //获取当前电量
            int level = intent.getExtras().getInt(BatteryManager.EXTRA_LEVEL);
            //电量的总刻度
            int scale = intent.getExtras().getInt(BatteryManager.EXTRA_SCALE);
            //把它转成百分比
            int per = level * 100 / scale;
            ViewGroup.LayoutParams params = binding.viewBatteryLevel.getLayoutParams();
            params.width = DeviceUtils.dp(getApplicationContext(), per - 4);
            binding.viewBatteryLevel.setLayoutParams(params);
            binding.tvBatteryPercent.setText(per + "%");
        }
    }

    /**
     * Maps 1 to 12 to English month names; any other value returns the empty string.
     */
    public String monthName(int month) {
        String monthName = "";

        switch (month) {
            case 1:
                monthName = "January";
                break;
            case 2:
                monthName = "February";
                break;
            case 3:
                monthName = "March";
                break;
            case 4:
                monthName = "April";
                break;
            case 5:
                monthName = "May";
                break;
            case 6:
                monthName = "June";
                break;
            case 7:
                monthName = "July";
                break;
            case 8:
                monthName = "August";
                break;
            case 9:
                monthName = "September";
                break;
            case 10:
                monthName = "October";
                break;
            case 11:
                monthName = "November";
                break;
            case 12:
                monthName = "December";
                break;
        }
        return monthName;
    }

    /**
     * Built during construction with the no-argument constructor, so it is bound to that thread's
     * looper; it handles the what = 1 messages from ClockThread by rewriting tvTime.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm");
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(System.currentTimeMillis());
                String strTime = sdfTime.format(c.getTime());
                binding.tvTime.setText(strTime);
            }
        }
    };

    /**
     * Sampling runs only while the activity is started: onStart schedules it and onStop cancels
     * it.
     */
    public void onStart() {
        super.onStart();
        startTimers();
    }

    public void onStop() {
        super.onStop();
        stopTimers();
    }


    /**
     * Schedules sampling with no delay and a 700 ms period. It relies on stopTimers having nulled
     * both fields, so a fresh Timer and task are built each time, because a cancelled Timer or
     * TimerTask cannot be scheduled again.
     */
    public void startTimers() {
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new SpeedSampleTask();
        }
        timer.schedule(timerTask, 0, 700);
    }

    /**
     * Cancels the task and the timer thread and drops both references; it expects startTimers to
     * have run first.
     */
    public void stopTimers() {
        timerTask.cancel();
        timer.cancel();
        timerTask = null;
        timer = null;
    }

    /**
     * Runs on the Timer's own thread. The signal level changes only when Wi-Fi info is available;
     * otherwise the previous level stays.
     */
    public class SpeedSampleTask extends TimerTask {
        @Override
        public void run() {
            if (speedInfo == null) {
                speedInfo = new SpeedSample();
            }
            WifiInfo wifiInfo = WifiUtils.getWifiInfo(LockScreenActivity.this);
            if (wifiInfo != null) {
                speedInfo.level = rssiToPercent(wifiInfo.getRssi());
            }
            // Locked so that the chart never pairs speeds from two ticks.
            synchronized (LockScreenActivity.this) {
                speedInfo.rxSpeed = calcRxSpeed();
                speedInfo.txSpeed = calcTxSpeed();
            }
            publishSpeedInfo(speedInfo);
        }
    }

    //rssi -50 100%
    public final int rssiToPercent(int rssi) {
        int val = rssi + 50;

        if (val > 0) {
            val = 100;
        } else {
            if (val < -50) {
                val = 0;
            } else {
                val = 2 * (val + 50);
            }
        }
        return val;
    }

    //接收信号统计
    public final double calcRxSpeed() {
        double delBytes = 0;
        if (lastRxBytes == 0 || lastRxTime == 0) {
            lastRxBytes = NetworkUtils.getRxBytes();
            lastRxTime = System.currentTimeMillis();
            return 0;
        }
        double currRxBytes = NetworkUtils.getRxBytes();
        long currTime = System.currentTimeMillis();
        delBytes = currRxBytes - lastRxBytes;
        if (delBytes < 512) {
            lastRxBytes = currRxBytes;
            lastRxTime = currTime;
            return 0;
        }
        double delTime = currTime - lastRxTime;
        delTime = delTime / 1000.0;
        lastRxBytes = currRxBytes;
        lastRxTime = currTime;
        return delBytes / delTime;
    }

    //发送信号统计
    public final double calcTxSpeed() {
        double delBytes = 0;
        if (lastTxBytes == 0 || lastTxTime == 0) {
            lastTxBytes = NetworkUtils.getTxBytes();
            lastTxTime = System.currentTimeMillis();
            return 0;
        }
        double currTxBytes = NetworkUtils.getTxBytes();
        long currTime = System.currentTimeMillis();
        delBytes = currTxBytes - lastTxBytes;
        if (delBytes < 258) {
            lastTxBytes = currTxBytes;
            lastTxTime = currTime;
            return 0;
        }
        double delTime = currTime - lastTxTime;
        delTime = delTime / 1000.0;
        lastTxBytes = currTxBytes;
        lastTxTime = currTime;
        return delBytes / delTime;
    }

    /**
     * Stores the sample and posts one reused ChartRefreshTask through MainThread.post. Because the
     * task reads speedInfo when it runs, not when it is posted, it always draws the newest values.
     */
    public void publishSpeedInfo(SpeedSample speedInfo) {
        this.speedInfo = speedInfo;
        if (refreshTask == null) {
            refreshTask = new ChartRefreshTask();
        }
        MainThread.post(refreshTask);
    }

    public class ChartRefreshTask implements Runnable {
        @Override
        public void run() {
            synchronized (LockScreenActivity.this) {
                if (speedInfo != null) {
                    updateTrafficChart(speedInfo.rxSpeed, speedInfo.txSpeed);
                }
            }
        }
    }

    /**
     * Slides each series one step by dropping its oldest point and appending the new speed at the
     * next sampleIndex, so each keeps 60 points and the X range moves right. The labels carry the
     * formatted speed, so the legend shows current values. lineData and the chart are notified
     * before invalidate redraws, and any exception is logged, leaving the chart as it was.
     */
    public final void updateTrafficChart(double rx, double tx) {
        try {
            downloadSet.removeFirst();
            downloadSet.addEntry(new Entry(++sampleIndex, (float) rx));
            downloadSet.setLabel(getString(R.string.wifi_download_speed) + ":" + formatSpeed(rx));
            uploadSet.removeFirst();
            uploadSet.addEntry(new Entry(sampleIndex, (float) tx));
            uploadSet.setLabel(getString(R.string.wifi_upload_speed) + ":" + formatSpeed(tx));
            lineData.notifyDataChanged();
            binding.chartLayout.tvUploadSpeed.setText(getString(R.string.wifi_upload_speed) + ": " + formatSpeed(tx));
            binding.chartLayout.tvDownloadSpeed.setText(getString(R.string.wifi_download_speed) + ": " + formatSpeed(rx));
            binding.chartLayout.lineChart.notifyDataSetChanged();
            binding.chartLayout.lineChart.invalidate();
        } catch (Exception e) {
            Logger.exception("upDateTrafficChart exception", e);
        }
    }

    /**
     * b/s
     */
    public String formatSpeed(double speed) {
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        nf.setMaximumFractionDigits(1);
        String value = "0 b/s";
        try {
            if (speed >= 1024.0 * 1024.0) {
                speed = speed / 1024.0 / 1024.0;
                value = nf.format(speed) + " Mb/s";
            } else if (speed >= 1024) {
                speed = speed / 1024.0;
                value = nf.format(speed) + " Kb/s";
            } else {
                value = nf.format(speed) + " b/s";
            }
        } catch (Exception e) {
            Logger.exception("WiFiInfoFragment formatSpeed exception", e);
        }
        return value;
    }

    @Override
    public void onClick(View v) {
        if (v == binding.ivSettings) {
            Navigator.openSettings(this);
            finish();
        } else if (v == binding.chartLayout.lineChart || v == binding.openAppLayout || v == binding.openAppButton) {
            Navigator.openMain(this);
            finish();
        }
    }
}
