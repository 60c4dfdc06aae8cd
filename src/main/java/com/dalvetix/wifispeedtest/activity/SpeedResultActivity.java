/*
 * Shows the result of one speed test, which the launching intent passes as a string map under
 * "result". The views are filled from that map, and a suggestion text is chosen from the "suggest"
 * value. Cards then slide in one after another: the suggestion panel after 500 ms, the result
 * panel when that animation ends, then the analyzer card, and the meter card 300 ms later. A tap
 * on the suggestion goes to DeviceUtils.openWifiSettings, and the up arrow goes back.
 */
package com.dalvetix.wifispeedtest.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import app.databinding.HomeBaseBinding;
import com.netspeed.app.util.DeviceUtils;
import com.netspeed.common.Logger;

import com.dalvetix.internetspeedtest.wifispeedtest.R;
import com.dalvetix.wifispeedtest.activity.base.BaseActivity;
import com.dalvetix.wifispeedtest.mvp.model.HistoryRecordItem;
import com.dalvetix.wifispeedtest.mvp.model.SerializableHashMap;

public class SpeedResultActivity extends BaseActivity implements View.OnClickListener, Toolbar.OnMenuItemClickListener {

    /**
     * Keys read from this map are suggest, down, up, upUnit, downUnit and ping; every value except
     * suggest is shown as given, and suggest is parsed as a number.
     */
    public SerializableHashMap<String, String> result;
    public HistoryRecordItem historyRecord;
    public TextView suggestText;
    public RelativeLayout suggestLayout;
    public TextView downSpeedText;
    public TextView upSpeedText;
    public TextView upUnitText;
    public TextView downUnitText;
    public TextView pingText;
    public LinearLayout afterTestLayout;
    public HomeBaseBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read before findViews because findViews fills every text view from result;
        // any other type stored under "result" fails on this cast with a ClassCastException.
        result = (SerializableHashMap<String, String>) getIntent().getSerializableExtra("result");
        historyRecord = (HistoryRecordItem) getIntent().getSerializableExtra("detail");
        // The layout must be set before findViews, because its findViewById lookups return null
        // until the content view exists.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_speed_result);
        binding.titleInclude.toolbar.setTitle(getString(R.string.speed_detail));
        setSupportActionBar(binding.titleInclude.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.titleInclude.toolbar.setOnMenuItemClickListener(this);
        findViews();
        bindClickListeners();
        onSetupComplete();
    }


    private void findViews() {
        suggestText = findViewById(R.id.content_tv_suggest);
        suggestLayout = findViewById(R.id.lv_content_suggest);
        downSpeedText = findViewById(R.id.tv_down_speed_after_test);
        upSpeedText = findViewById(R.id.tv_up_speed_after_test);
        upUnitText = findViewById(R.id.tv_up_speed_after_test_unit);
        downUnitText = findViewById(R.id.tv_down_speed_after_test_unit);
        pingText = findViewById(R.id.tv_ping);
        afterTestLayout = findViewById(R.id.ll_after_speed_test);

        // Stays 0 when "suggest" is missing or is not a whole number, because Long.parseLong
        // throws and the catch only logs, so such results get the slow suggestion.
        long speedByte = 0;
        try {
            speedByte = Long.parseLong(result.get("suggest"));
        } catch (Exception ex) {
            Logger.log(Log.getStackTraceString(ex));
        }
        //根据下载速度给出相应建议
        if (speedByte < 384 * 1024 * 0.8) {
            // The suggestion strings go through Html.fromHtml, so markup in them is rendered
            // instead of shown as text.
            suggestText.setText(Html.fromHtml(getString(R.string.textview_suggestion_after_test_slow)));
        } else if (speedByte < 2 * 1024 * 1024) {
            suggestText.setText(Html.fromHtml(getString(R.string.textview_suggestion_after_test_soso)));
        } else if (speedByte < 10 * 1024 * 1024) {
            suggestText.setText(Html.fromHtml(getString(R.string.textview_suggestion_after_test_well)));
        } else { //fast
            suggestText.setText(Html.fromHtml(getString(R.string.textview_suggestion_after_test_fast)));
        }

        downSpeedText.setText(result.get("down"));
        upSpeedText.setText(result.get("up"));
        upUnitText.setText(result.get("upUnit"));
        downUnitText.setText(result.get("downUnit"));

        // A missing or empty ping is shown as 0 instead of a blank field.
        if(TextUtils.isEmpty(result.get("ping"))){
            pingText.setText("0");
        }else{
            pingText.setText(result.get("ping"));
        }

        // Starts the reveal chain half a second after the values are set; each later step starts
        // from the previous animation's end callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showSuggestion();
            }
        }, 500);
    }

    public final void showAnalyzerCard() {
        binding.wifiAnalyzerCard.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.push_left_alpha_in);
        binding.wifiAnalyzerCard.startAnimation(anim);
    }

    public final void showSuggestion() {
        suggestLayout.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.push_left_alpha_in);
        suggestLayout.startAnimation(anim);
        // The end callback hands off to showAfterTestLayout, so the result panel waits until the
        // suggestion panel has finished sliding in.
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                showAfterTestLayout();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Runs 300 ms after the analyzer card starts, so the two cards arrive staggered instead of
     * together.
     */
    public final void showMeterCard() {
        binding.wifiMeterCard.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.push_right_alpha_in);
        binding.wifiMeterCard.startAnimation(anim);
    }

    public final void showAfterTestLayout() {
        afterTestLayout.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.push_right_alpha_in);
        afterTestLayout.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                showAnalyzerCard();
                afterTestLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showMeterCard();
                    }
                }, 300);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Both views get this activity as their listener, but onClick acts only on suggestText.
     */
    public void bindClickListeners() {
        suggestText.setOnClickListener(this);
        afterTestLayout.setOnClickListener(this);
    }


    /**
     * Passes a fixed package name to DeviceUtils.openApp; the View parameter gives it a
     * click-handler signature.
     */
    public void onAnalyzerClick(View view) {
        DeviceUtils.openApp(this, "com.wifianalyzer.networktools.wifitest");
    }

    public void onMeterClick(View view) {
        DeviceUtils.openApp(this, "com.wifi.signal.wifisignalmeter.wifisignalbooster");
    }

    @Override
    public void onClick(View v) {
        // The comparison is by identity, so only the suggestText instance matches; taps on
        // afterTestLayout reach here and do nothing.
        if (v == suggestText) {
            DeviceUtils.openWifiSettings(this);
        }
    }

    public final void onSetupComplete() {

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home; returning true marks it
        // as handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Returning false reports every toolbar menu click as unhandled.
        return false;
    }
}
