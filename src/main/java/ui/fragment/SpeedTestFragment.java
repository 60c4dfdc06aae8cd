/*
 * Hosts the main speed-test screen. initViews creates a SpeedTestPresenter and attaches the
 * content layout to it. bindEvents opens the scan screen from the floating button. onResume
 * refreshes the Wi-Fi name label each time the screen returns. startDelayedAnimation plays the
 * layout's intro animation 600 ms after it is called.
 */
package ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.databinding.MainBaseBinding;

import com.netspeed.common.Logger;
import com.netspeed.app.util.DeviceUtils;
import com.netspeed.app.util.Navigator;
import com.netspeed.app.util.WifiUtils;

import com.dalvetix.internetspeedtest.wifispeedtest.R;

import ui.fragment.base.BaseFragment;
import ui.speedtest.presenter.SpeedTestPresenter;

public class SpeedTestFragment extends BaseFragment<MainBaseBinding> {
    public SpeedTestPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_speed_test;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume(){
        super.onResume();
        // The SSID label is shown only when Wi-Fi is connected and a non-empty name is available;
        // otherwise it is hidden.
        if(WifiUtils.isWifiConnected(activity)) {
            if (TextUtils.isEmpty(WifiUtils.getSsid(activity))) {
                binding.wifiSsidText.setVisibility(View.GONE);
            } else {
                binding.wifiSsidText.setText(WifiUtils.getSsid(activity));
                binding.wifiSsidText.setVisibility(View.VISIBLE);
            }
        }else{
            binding.wifiSsidText.setVisibility(View.GONE);
        }
        // This method only hides the router card and never makes it visible again.
        if(DeviceUtils.isRestricted()){
            binding.wifiRouterCard.setVisibility(View.GONE);
        }

    }

    @Override
    public void initViews(Bundle bundle) {
        presenter = new SpeedTestPresenter();
        presenter.attachView(binding.mainContentLayout);

    }

    @Override
    public void bindEvents() {


        binding.scanFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.openScan(activity, true);
            }
        });
    }

    public void startDelayedAnimation() {
        try {
            // new Handler() binds to the calling thread's Looper and throws if that thread has
            // none, which the outer catch logs; the inner catch covers failures when the delayed
            // animation runs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        binding.mainContentLayout.playIntroAnimation();
                    } catch (Exception e) {
                        Logger.log(Log.getStackTraceString(e));
                    }
                }
            }, 600);
        } catch (Exception e) {
            Logger.log(Log.getStackTraceString(e));
        }
    }


}
