/*
 * Runs the scan pause: initData spins the radar view and posts on that view a task that opens the
 * scan result and finishes this screen when the spin ends; the screen has no toolbar.
 */
package com.dalvetix.wifispeedtest.activity;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.appcompat.widget.Toolbar;

import app.databinding.ActivityScanAnimationBinding;

import com.dalvetix.internetspeedtest.wifispeedtest.R;
import com.dalvetix.wifispeedtest.activity.base.BaseDataBindingActivity;
import com.netspeed.app.util.Navigator;

/**
 * Turns the radar twice, then opens the scan result in its place.
 */
public class ScanAnimationActivity extends BaseDataBindingActivity<ActivityScanAnimationBinding> {
    /**
     * One constant sets both the spin length and the delay, so the result opens as the spin ends.
     */
    static final long SCAN_MILLIS = 2000;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_animation;
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 0 to 720 degrees about the view's own centre (0.5, 0.5) is two full turns, 360 degrees
        // per second over 2000 ms.
        RotateAnimation rotate = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(SCAN_MILLIS);
        binding.scanRadar.startAnimation(rotate);
        binding.scanRadar.postDelayed(new Runnable() {
            @Override
            public void run() {
                Navigator.openScan(ScanAnimationActivity.this, false);
                // Finishing keeps Back from returning to the animation.
                finish();
            }
        }, SCAN_MILLIS);
    }

    @Override
    public void initListeners() {
    }
}
