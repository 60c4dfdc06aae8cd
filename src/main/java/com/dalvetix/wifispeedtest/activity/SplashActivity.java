/*
 * Runs the launch screen. After the system splash, it fades three views in one after another and
 * schedules an ad at 5000 ms; when the ad closes, the main screen opens 200 ms later. A tap
 * anywhere on the root opens the main screen at once. Both paths end in openMainAndFinish; the ad
 * timer checks isFinishing, and onDestroy drops any handler posts still pending.
 */
package com.dalvetix.wifispeedtest.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import androidx.core.splashscreen.SplashScreen;

import app.databinding.SplashBaseBinding;
import app.ads.AdCallback;
import com.netspeed.app.util.DeviceUtils;
import com.netspeed.app.util.Navigator;

import com.dalvetix.internetspeedtest.wifispeedtest.R;
import com.dalvetix.wifispeedtest.SpeedApplication;
import com.dalvetix.wifispeedtest.activity.base.BaseDataBindingActivity;

public class SplashActivity extends BaseDataBindingActivity<SplashBaseBinding> implements View.OnClickListener {
    /** Holds the ad and main-screen timers; onDestroy drops what is still pending. */
    private final Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public String getToolbarTitle() {
        return null;
    }

    /**
     * Returning null makes the base class skip all toolbar and action-bar setup for this screen.
     */
    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installed before super.onCreate, because the base onCreate sets the content view and
        // runs initData, which starts the timers and animations.
        SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Called from the base onCreate after the binding exists, so the steps below can reach the
        // binding's views.
        prepareStartup();
        scheduleAdLoad();
        startLogoAnimations();


    }

    @Override
    public void initListeners() {
        binding.getRoot().setOnClickListener(this);
    }

    public final void prepareStartup() {
    }

    public final void scheduleAdLoad() {
        // The ad is requested after 5000 ms. The main screen opens 200 ms after the ad closes,
        // whatever the succeed flag says. A splash closed or recreated before then opens nothing.
        handler.postDelayed(new Runnable() {
            public void run() {
                if (isFinishing()) return; // a tap has already opened the main screen
                SpeedApplication.getInstance().showAd(SplashActivity.this, new AdCallback() {
                    public void onAdClosed(boolean succeed) {
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                openMainAndFinish();
                            }
                        }, 200);
                    }
                });
            }
        }, 5000);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public final void startLogoAnimations() {
        // Posted on the logo view rather than on handler, so onDestroy does not cancel it. After
        // the 780 ms wait, the logo, app name and tip take 1200 ms each and finish near 4380 ms,
        // before the ad request at 5000 ms.
        binding.logoImage.postDelayed(new Runnable() {
            public void run() {
                // Each view starts only in the previous view's end callback, so the three appear
                // strictly in order.
                animateViewIn(binding.logoImage, new SplashAnimatorListener() {
                    public void onAnimationEnd(Animator animation) {
                        animateViewIn(binding.appNameText, new SplashAnimatorListener() {
                            public void onAnimationEnd(Animator animation) {
                                animateViewIn(binding.appTipText, new SplashAnimatorListener() {
                                    public void onAnimationEnd(Animator animation) {
                                        if (DeviceUtils.isConnected()) {
                                        }
                                    }
                                });
                            }
                        });
                    }
                });
            }
        }, 780);
    }

    public final void openMainAndFinish() {
        SpeedApplication.getInstance().resetLastBackgroundTime();
        Navigator.openMain(this, false);
        // finish marks the activity as finishing, which the 5000 ms ad timer checks before it
        // requests an ad.
        finish();
    }

    public final void animateViewIn(View view, SplashAnimatorListener listener) {
        view.setVisibility(View.VISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        // Moves the view from 100 px below its laid-out position up to that position while alpha
        // goes from 0 to 1, both running together for 1200 ms.
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(view, "translationY", 100.0f, 0.0f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        animatorSet.playTogether(translationAnimator, alphaAnimator);
        // A null listener is allowed and means nothing is told when the set ends.
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.setDuration(1200);
        animatorSet.start();
    }

    /**
     * Any tap on the root skips the remaining wait; a tap before 5000 ms also means no ad is
     * requested.
     */
    public void onClick(View view) {
        openMainAndFinish();
    }

    /**
     * Gives empty bodies to the callbacks the splash does not use, so each caller only supplies
     * onAnimationEnd.
     */
    public abstract class SplashAnimatorListener implements Animator.AnimatorListener {
        public void onAnimationCancel(Animator animator) {
        }

        public void onAnimationRepeat(Animator animator) {
        }

        public void onAnimationStart(Animator animator) {
        }
    }
}
