/*
 * Shows live Wi-Fi figures: a SpeedSampler made in initData runs from onStart to onStop, and each
 * sample handed to updateSpeed is formatted on the main thread into the network name, signal
 * percentage and receive and send speeds.
 */
package com.dalvetix.wifispeedtest.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.databinding.ActivityScanResultBinding;

import com.dalvetix.internetspeedtest.wifispeedtest.R;
import com.dalvetix.wifispeedtest.activity.base.BaseDataBindingActivity;
import com.netspeed.app.test.SpeedTestContract;
import com.netspeed.app.util.WifiUtils;
import com.netspeed.common.MainThread;

import java.util.Map;

import speed.model.SpeedSample;
import speed.monitor.SpeedSampler;
import ui.speedtest.presenter.ResultMapper;

/**
 * The Wi-Fi network's name, signal level and live receive and send speeds, sampled while the screen
 * is shown.
 */
public class ScanResultActivity extends BaseDataBindingActivity<ActivityScanResultBinding> {
    public SpeedSampler sampler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_result;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.scan_result);
    }

    @Override
    public Toolbar getToolbar() {
        return binding.toolbar;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // onStart and onStop use this field, so it has to be set here before the screen starts.
        sampler = new SpeedSampler(this);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onStart() {
        super.onStart();
        sampler.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping in onStop, not onDestroy, halts sampling whenever the screen is hidden; onStart
        // resumes it.
        sampler.stop();
    }

    /** Called on the sampler's thread; the values are read when the main thread shows them. */
    public void updateSpeed(final SpeedSample sample) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                SpeedTestContract.Result speeds = new SpeedTestContract.Result();
                // The cast drops any fraction: an rxSpeed of 1234.9 becomes 1234 before
                // ResultMapper picks the figure and unit.
                speeds.downSpeed = (long) sample.rxSpeed;
                speeds.upSpeed = (long) sample.txSpeed;
                Map<String, String> texts = new ResultMapper(null).apply(speeds);
                String ssid = WifiUtils.getSsid(ScanResultActivity.this);
                // A null SSID shows the wifi_unknown text instead.
                binding.ssidText.setText(ssid == null ? getString(R.string.wifi_unknown) : ssid);
                // The level is shown as is with a percent sign, so 73 reads "73%".
                binding.signalText.setText(sample.level + "%");
                binding.rxText.setText(texts.get("down") + texts.get("downUnit"));
                binding.txText.setText(texts.get("up") + texts.get("upUnit"));
            }
        });
    }
}
