/*
 * The speed tab's content view: onFinishInflate looks up its child views by id into public fields
 * and wires the start button, which shows the testing panel and calls startTest on the presenter
 * handed over through setPresenter.
 */
package com.dalvetix.wifispeedtest.mvp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvetix.internetspeedtest.wifispeedtest.R;
import com.netspeed.app.mvp.presenter.base.BasePresenter;
import com.netspeed.app.mvp.view.base.MainContentView;

import ui.speedtest.presenter.SpeedTestPresenter;

/**
 * The speed tab's gauge, pointer, speed texts and start button. The start button runs the
 * presenter's test.
 */
public class MainContentlayout extends RelativeLayout implements MainContentView {
    /**
     * These fields are null until onFinishInflate runs, and stay null for any id the layout lacks.
     */
    public View gaugeView;
    public View pointerView;
    public View resultPanel;
    public View speedPanel;
    public View loadingView;
    public View testingPanel;
    public View startButton;
    public TextView downloadText;
    public TextView downloadUnitText;
    public TextView uploadText;
    public TextView uploadUnitText;
    private SpeedTestPresenter presenter;

    public MainContentlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        // Children exist only after inflation finishes, so these lookups can't move into the
        // constructor.
        super.onFinishInflate();
        gaugeView = findViewById(R.id.speed_test_meter_framelayout);
        pointerView = findViewById(R.id.speed_test_meter_arrow);
        resultPanel = findViewById(R.id.content_result_panel);
        speedPanel = findViewById(R.id.content_speed_panel);
        loadingView = findViewById(R.id.progress_wheel);
        testingPanel = findViewById(R.id.content_testing_panel);
        startButton = findViewById(R.id.speed_test_button);
        downloadText = findViewById(R.id.content_download_text);
        downloadUnitText = findViewById(R.id.content_download_unit);
        uploadText = findViewById(R.id.content_upload_text);
        uploadUnitText = findViewById(R.id.content_upload_unit);
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                testingPanel.setVisibility(VISIBLE);
                // setPresenter must have been called before the first tap; with no presenter this
                // throws.
                presenter.startTest();
            }
        });
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // Only a SpeedTestPresenter is accepted; any other BasePresenter fails this cast.
        this.presenter = (SpeedTestPresenter) presenter;
    }

    public void playIntroAnimation() {
        // Each view gets its own loaded animation, so the two fade in independently; both views
        // must already be found by onFinishInflate.
        gaugeView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.btn_alpha_in));
        startButton.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.btn_alpha_in));
    }
}
