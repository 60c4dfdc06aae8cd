/*
 * Drives the app's main screen on top of the base sliding activity. At creation it wires the
 * toolbar menu, may show an interstitial ad, and requests fine location if it is not yet granted.
 * The toolbar menu dispatches to settings, the Wi-Fi picker, sharing, ad removal, about and a
 * rate-us dialog. Pressing back shows the same rate dialog while a stored counter is under 2, and
 * otherwise sends the task to the background. A new intent returns the pager to its first page,
 * and onDestroy resets the application's last background time.
 */
package com.dalvetix.wifispeedtest.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.netspeed.common.MainThread;
import lib.speed.common.PrefsHelper;
import app.ads.AdManager;
import com.netspeed.app.util.DeviceUtils;
import com.netspeed.app.util.Navigator;

import com.dalvetix.internetspeedtest.wifispeedtest.R;
import com.dalvetix.wifispeedtest.SpeedApplication;
import com.dalvetix.wifispeedtest.activity.base.BaseSlidingActivity;

public class MainActivity extends BaseSlidingActivity implements Toolbar.OnMenuItemClickListener {

    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult only forwards to
     * super.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 0;

    @Override
    public String getTitleText() {
        return getString(R.string.app_name);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar.setOnMenuItemClickListener(this);
        showAdIfDue();
        checkLocationPermission();
    }

    /**
     * Returns true when fine location is already granted, or before Android M, where permissions
     * are granted at install. Otherwise it starts the system request and returns false without
     * waiting for the answer.
     */
    public final boolean checkLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Check Permissions Now
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                // ask for permission
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
            } else {
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public final void showAdIfDue() {
        // No interstitial until one day has passed since this fixed timestamp
        if (System.currentTimeMillis() - 1709694435088L < 86400000L) return;
        // Past that window, every onCreate asks AdManager for an interstitial.
        AdManager.getInstance().showInterstitial();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Every new intent scrolls smoothly to page 0; a "main" extra of true also replays the
        // speed-test animation through showHomeTab.
        viewPager.setCurrentItem(0, true);

        if (intent.getBooleanExtra("main", false)) {
            showHomeTab();
        }
    }

    /** Back to the speed tab, whose gauge plays its intro again. */
    public void showHomeTab() {
        viewPager.setCurrentItem(0);
        startSpeedTestAnimation();
    }

    @Override
    public void onDestroy() {
        SpeedApplication.getInstance().resetLastBackgroundTime();
        super.onDestroy();
    }

    /**
     * Show Rate guide dialog or not
     *
     * @return true if the dialog was shown
     */
    public final boolean showRateDialog() {
        // "speed_rate_times" counts dismissals, and the dialog appears while it is below 2.
        // Closing adds 1 and finishes the activity, so the first two back presses each show it and
        // end the screen, and the third moves the task back. Rating or feedback stores 100, so the
        // dialog never appears again.
        int rateTimes = PrefsHelper.getInstance().getInt("speed_rate_times", 0);
        if (rateTimes < 2) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View root = LayoutInflater.from(this).inflate(R.layout.dialog_rate_us_guide, null);
            builder.setView(root);
            Dialog dialog = builder.create();
            dialog.show();
            root.findViewById(R.id.im_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int rateTimes = PrefsHelper.getInstance().getInt("speed_rate_times", 0);
                    PrefsHelper.getInstance().putInt("speed_rate_times", ++rateTimes);
                    dialog.dismiss();
                    finish();
                }
            });
            root.findViewById(R.id.tv_rate).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Storing 100 before leaving keeps the counter above the threshold of 2 for
                    // good.
                    PrefsHelper.getInstance().putInt("speed_rate_times", 100);
                    dialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Tying the intent to the store app's package makes resolveActivity return
                    // null when that app is absent, which leads to the toast instead of a failed
                    // start.
                    intent.setPackage("com.android.vending");
                    intent.setData(Uri.parse("market://details?id=com.dalvetix.internetspeedtest.wifispeedtest"));
                    try {
                        if (intent.resolveActivity(MainActivity.this.getPackageManager()) != null) {
                            MainActivity.this.startActivity(intent);
                        } else {
                            Toast.makeText(MainActivity.this, R.string.google_play_not_found, Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                    }
                }
            });
            root.findViewById(R.id.tv_tousu).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Sending feedback also retires the dialog, the same way rating does.
                    PrefsHelper.getInstance().putInt("speed_rate_times", 100);

                    try {
                        Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
                        intent.setData(Uri.parse("mailto:feedback@mail.example")); // only email apps should handle this
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Speed Test");
                        intent.putExtra(Intent.EXTRA_TEXT, "Send us: ");
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            return true;
        } else {
            return false;
        }
    }

    /**
     * Open Android WiFi List system setting. Open `Android Settings` if List not supported
     */
    public final void openWifiList() {
        // Tries the Wi-Fi picker action first, then the Wi-Fi settings screen, and shows a toast
        // if neither resolves.
        Intent intent = new Intent();
        intent.setAction("android.net.wifi.PICK_WIFI_NETWORK"); // WiFi List
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            intent.setAction(Settings.ACTION_WIFI_SETTINGS);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                MainThread.showToast(R.string.wifi_list_not_found);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);

        // When DeviceUtils.shouldHideExtraTools is true, the phone-cleaner and more-tools items
        // are hidden.
        if (DeviceUtils.shouldHideExtraTools()) {
            menu.findItem(R.id.menu_phone_cleaner).setVisible(false);
            menu.findItem(R.id.menu_more_tools).setVisible(false);
        }

        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_setting: {
                Navigator.openSettings(this);
                break;
            }
            case R.id.menu_wifi_list: {
                openWifiList();
                return true;
            }
            case R.id.menu_privacy_policy: {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/privacypolicy.html"));
                startActivity(intent);
                break;
            }
            case R.id.menu_rate_us: {
                // Menu version of the rate dialog: closing only dismisses it, leaving the counter
                // and the activity alone, while rating or feedback still store 100 so the
                // back-press dialog stops appearing.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View root = LayoutInflater.from(this).inflate(R.layout.dialog_rate_us_guide, null);
                builder.setView(root);
                Dialog dialog = builder.create();
                dialog.show();
                root.findViewById(R.id.im_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                root.findViewById(R.id.tv_rate).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PrefsHelper.getInstance().putInt("speed_rate_times", 100);
                        dialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setPackage("com.android.vending");
                        intent.setData(Uri.parse("market://details?id=com.dalvetix.internetspeedtest.wifispeedtest"));
                        try {
                            if (intent.resolveActivity(MainActivity.this.getPackageManager()) != null) {
                                MainActivity.this.startActivity(intent);
                            } else {
                                Toast.makeText(MainActivity.this, R.string.google_play_not_found, Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                        }
                    }
                });
                root.findViewById(R.id.tv_tousu).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        PrefsHelper.getInstance().putInt("speed_rate_times", 100);

                        try {
                            Intent intent = new Intent(Intent.ACTION_SENDTO);
                            intent.setData(Uri.parse("mailto:feedback@mail.example"));
                            intent.putExtra(Intent.EXTRA_SUBJECT, "Speed Test");
                            intent.putExtra(Intent.EXTRA_TEXT, "Send us: ");
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                return true;
            }
            case R.id.menu_share_us: {
                DeviceUtils.shareApp(this);
                return true;
            }
            case R.id.menu_no_ad: {
                Navigator.openRemoveAds(this);
                return true;
            }
            case R.id.menu_more_tools: {
                Uri uri = Uri.parse("https://developer.example/apps");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            }
            case R.id.menu_phone_cleaner: {
                DeviceUtils.openApp(this, "com.phonecleaner.memorycleaner.fastcharging");
                return true;
            }
            case R.id.menu_wifi_thief: {
                return true;
            }
            case R.id.menu_about: {
                DeviceUtils.showAbout(this);
                return true;
            }
            default:
                return false;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back shows the rate dialog when due; only when it was not shown does the task move to
        // the background, which keeps the activity alive rather than finishing it.
        if (!showRateDialog()) {
            moveTaskToBack(true);
        }
    }
}
