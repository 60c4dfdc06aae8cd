/*
 * Application entry point that sets up shared context, ad initialization and a screen-off
 * receiver, then tracks which activity is in front and when the app went to the background.
 * Activity lifecycle callbacks keep a count of started ad-eligible activities. When that count
 * drops to zero the time is stored, and a later start more than eight seconds after that preloads
 * an ad. A process-level observer forwards each return to the foreground to the AdManager with the
 * last recorded activity.
 */
package com.dalvetix.wifispeedtest;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AdCallback;
import app.ads.AdInitializer;
import app.ads.AdManager;
import app.ads.AdPreloader;
import com.netspeed.common.AppContext;
import com.netspeed.common.Logger;

public class SpeedApplication extends Application implements LifecycleObserver {
    /**
     * Last started activity, left unchanged while an ad is showing; may be null before any
     * activity starts.
     */
    public Activity currentActivity;
    /**
     * Number of started ad-eligible activities not yet stopped; zero means none of them is
     * visible.
     */
    public int activityCount = 0;
    /**
     * Time in milliseconds when the eligible count last reached zero, or -1 when no such moment is
     * recorded.
     */
    public long lastBackgroundTime = -1L;
    public AdManager adManager;
    public static SpeedApplication instance;
    public static SpeedApplication getInstance() { return instance; }

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        instance = this;
        AdInitializer.getInstance().init(this);
        registerCallbacks();
        ScreenOffReceiver.register(this);
        Logger.configure(false, "SpeedTest");
        adManager = new AdManager();
    }

    /**
     * Runs on the process ON_START event through the generated lifecycle adapter.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        adManager.onForeground(currentActivity);
    }

    public final void registerCallbacks() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (!adManager.isAdShowing()) {
                    currentActivity = activity;
                }

                if (isAdEligible(activity)) {
                    // Back from the background after more than 8 seconds
                    if (activityCount == 0 && lastBackgroundTime != -1L) {
                        // Example: stopped at 100,000 ms and restarted at 110,000 ms gives 10,000,
                        // above 8,000, so an ad preloads; exactly 8,000 does not.
                        if (System.currentTimeMillis() - lastBackgroundTime > 8_000) {
                            AdPreloader.getInstance().load();
                        }
                    }
                    activityCount++;
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (isAdEligible(activity)) {
                    activityCount--;
                    if (activityCount == 0) {
                        lastBackgroundTime = System.currentTimeMillis();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public final boolean isAdEligible(Activity activity) {
        // Substring match on the local class name, so any name containing AdActivity is excluded,
        // MainAdActivity included.
        return !activity.getLocalClassName().contains("LockScreenActivity") &&
                !activity.getLocalClassName().contains("SplashActivity") &&
                !activity.getLocalClassName().contains("MainAdActivity") &&
                !activity.getLocalClassName().contains("ScanResultActivity") &&
                !activity.getLocalClassName().contains("ScanAnimationActivity") &&
                !activity.getLocalClassName().contains("SettingActivity") &&
                !activity.getLocalClassName().contains("AdActivity") &&
                !activity.getLocalClassName().contains("com.facebook");
    }

    public void resetLastBackgroundTime() {
        lastBackgroundTime = -1L;
    }

    public void showAd(Activity activity, AdCallback callback) {
        adManager.displayAd(activity, callback);
    }
}
