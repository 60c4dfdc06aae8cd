/*
 * The settings screen: initViews sets both switches from their stored 0/1 values, initListeners
 * makes each change write the value back, with the notification switch also posting or cancelling
 * the ongoing notification, and the three rows route through one onClick. The lock-screen value is
 * the key ScreenOffReceiver reads, so the switch takes effect at the next screen-off.
 */
package com.dalvetix.wifispeedtest.activity;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import app.databinding.SettingsBinding;

import com.dalvetix.internetspeedtest.wifispeedtest.R;
import com.dalvetix.wifispeedtest.ScreenOffReceiver;
import com.dalvetix.wifispeedtest.activity.base.BaseDataBindingActivity;
import com.netspeed.app.util.DeviceUtils;

import lib.speed.common.PrefsHelper;

/**
 * Settings: the ongoing notification, the lock screen, and the rate-us, share and about rows. Both
 * switches keep their state in PrefsHelper.
 */
public class SettingActivity extends BaseDataBindingActivity<SettingsBinding> implements View.OnClickListener {
    /**
     * Stored as 1 for on and 0 for off; a missing key reads as 0, off.
     */
    public static final String KEY_NOTIFICATION = "setting_notification";
    /**
     * One id for notify and cancel means a repeat post replaces the notification rather than
     * adding one.
     */
    public static final int NOTIFICATION_ID = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.setting);
    }

    @Override
    public Toolbar getToolbar() {
        return binding.titleInclude.toolbar;
    }

    @Override
    public void initViews() {
        // These setChecked calls write nothing back only because the listeners are attached later,
        // in initListeners.
        binding.notificationSwitch.setChecked(PrefsHelper.getInstance().getInt(KEY_NOTIFICATION, 0) == 1);
        binding.lockScreenSwitch.setChecked(PrefsHelper.getInstance().getInt(ScreenOffReceiver.KEY_LOCK_SCREEN, 0) == 1);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initListeners() {
        binding.notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrefsHelper.getInstance().putInt(KEY_NOTIFICATION, isChecked ? 1 : 0);
                // The pref is written first, so it holds the new state even if posting the
                // notification throws.
                showNotification(isChecked);
            }
        });
        binding.lockScreenSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrefsHelper.getInstance().putInt(ScreenOffReceiver.KEY_LOCK_SCREEN, isChecked ? 1 : 0);
            }
        });
        binding.rateUsLayout.setOnClickListener(this);
        binding.shareLayout.setOnClickListener(this);
        binding.aboutLayout.setOnClickListener(this);
    }

    /** Posts, or cancels, the ongoing notification that opens the main screen. */
    public final void showNotification(boolean show) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (!show) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        // Android 13 and later ask the user for the notification permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 0);
        }
        // Channels exist from Android 8; creating the "speed" channel on every post leaves an
        // existing one in place, and the builder below must use the same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("speed", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        // FLAG_IMMUTABLE fixes the intent's contents; newer Android versions require every
        // PendingIntent to declare its mutability.
        PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
        // Ongoing keeps the user from swiping it away, so turning the switch off is how it is
        // removed.
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(this, "speed")
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.notification_text))
                .setContentIntent(open)
                .setOngoing(true)
                .build());
    }

    @Override
    public void onClick(View v) {
        // Rows are told apart by identity against the binding's views.
        if (v == binding.rateUsLayout) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
            // Limiting the intent to the Play Store app makes resolveActivity return null when
            // that app is absent, which leads to the toast.
            intent.setPackage("com.android.vending");
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                Toast.makeText(this, R.string.google_play_not_found, Toast.LENGTH_LONG).show();
            }
        } else if (v == binding.shareLayout) {
            DeviceUtils.shareApp(this);
        } else if (v == binding.aboutLayout) {
            DeviceUtils.showAbout(this);
        }
    }
}
