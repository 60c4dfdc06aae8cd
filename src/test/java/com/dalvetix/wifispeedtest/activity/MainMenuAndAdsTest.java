/*
 * Robolectric tests of MainActivity's toolbar menu, its back-press rating dialog, the paid state
 * and the ad timing. Every test swaps the ad preloader's loader for a counting one, so most
 * assertions read the number of ad requests. The default loader and the unpaid state are restored
 * afterwards, because these singletons outlive a single test. Launched intents are read back
 * through the shadow activity, dialogs through ShadowDialog and toasts through ShadowToast.
 */
package com.dalvetix.wifispeedtest.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.Menu;
import android.widget.ListView;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.dalvetix.internetspeedtest.wifispeedtest.R;
import com.dalvetix.wifispeedtest.SpeedApplication;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.ads.AdCallback;
import app.ads.AdManager;
import app.ads.AdPreloader;
import app.ads.loader.AdLoader;
import app.ads.sdk.AdLoadListener;
import app.ads.sdk.NoFillAdLoader;
import app.billing.BillingService;
import lib.speed.common.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class MainMenuAndAdsTest {
    /** Counts the ad requests; like the ad network here, it has no ad. */
    static class CountingLoader implements AdLoader {
        int loads;
        AdLoadListener listener;

        @Override
        public void setAdListener(AdLoadListener listener) {
            this.listener = listener;
        }

        @Override
        public void loadAd() {
            loads++;
            listener.onAdFailedToLoad("no fill");
        }
    }

    private final CountingLoader loader = new CountingLoader();
    private MainActivity main;

    @Before
    public void setUp() {
        // A public field on a singleton, so the swap reaches every ad path.
        AdPreloader.getInstance().loader = loader;
    }

    @After
    public void tearDown() {
        AdPreloader.getInstance().loader = new NoFillAdLoader();
        BillingService.setPaid(false);
    }

    private Intent pick(int itemId) {
        assertTrue(main.toolbar.getMenu().performIdentifierAction(itemId, 0) || itemId == R.id.menu_setting
                || itemId == R.id.menu_privacy_policy);
        // Runs the work the menu action posted before reading the started intent, which is null
        // when nothing started.
        ShadowLooper.idleMainLooper();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void menuItemsOpenTheirScreensAndIntents() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Setting up MainActivity asks for fine location first.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Drains whatever setup started, so the next read belongs to the first pick.
        shadowOf(main).getNextStartedActivity();
        Menu menu = main.toolbar.getMenu();
        assertTrue(menu.findItem(R.id.menu_phone_cleaner).isVisible() && menu.findItem(R.id.menu_more_tools).isVisible());

        assertEquals(SettingActivity.class.getName(), pick(R.id.menu_setting).getComponent().getClassName());
        // With nothing resolving the Wi-Fi settings action, nothing starts and a toast explains.
        assertNull(pick(R.id.menu_wifi_list));
        assertEquals(main.getString(R.string.wifi_list_not_found), ShadowToast.getTextOfLatestToast());
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new android.content.pm.ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "WifiSettings";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_WIFI_SETTINGS), settings);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, pick(R.id.menu_wifi_list).getAction());
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(WifiManager.ACTION_PICK_WIFI_NETWORK), settings);
        // Once both resolve, the network picker wins over the settings screen.
        assertEquals(WifiManager.ACTION_PICK_WIFI_NETWORK, pick(R.id.menu_wifi_list).getAction());
        assertEquals("https://privacy.example/privacypolicy.html", pick(R.id.menu_privacy_policy).getDataString());
        assertEquals(Intent.ACTION_CHOOSER, pick(R.id.menu_share_us).getAction());
        assertEquals(ProActivity.class.getName(), pick(R.id.menu_no_ad).getComponent().getClassName());
        assertEquals("https://developer.example/apps", pick(R.id.menu_more_tools).getDataString());
        // The promoted package's store page, opened as a market: URI.
        assertEquals("market://details?id=com.phonecleaner.memorycleaner.fastcharging", pick(R.id.menu_phone_cleaner).getDataString());
        assertNull(pick(R.id.menu_wifi_thief));
        pick(R.id.menu_about);
        // About opens a dialog instead of an activity.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        pick(R.id.menu_rate_us);
        Dialog rate = ShadowDialog.getLatestDialog();
        // No store app resolves under Robolectric, so rating ends in the not-found toast.
        rate.findViewById(R.id.tv_rate).performClick();
        assertEquals(main.getString(R.string.google_play_not_found), ShadowToast.getTextOfLatestToast());
        // Rating sets the counter to 100, whether or not a store app opened.
        assertEquals(100, PrefsHelper.getInstance().getInt("speed_rate_times", 0));
    }

    @Test
    public void theOverflowMenuDrawsDarkTextOnItsLightPopup() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.toolbar.showOverflowMenu();
        ShadowLooper.idleMainLooper();
        ListView list = (ListView) shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        // Inflates the popup's first row through its adapter to read the title's colour.
        TextView title = list.getAdapter().getView(0, null, list).findViewById(androidx.appcompat.R.id.title);
        assertEquals(main.getString(R.string.setting), title.getText().toString());
        assertTrue(Color.luminance(title.getCurrentTextColor()) < 0.5f);
    }

    @Test
    public void backShowsTheRateDialogTwiceThenMovesToTheBack() {
        // Each pass builds a fresh MainActivity while the counter persists in preferences, so it
        // reads 1, then 2.
        for (int times = 0; times < 2; times++) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.onBackPressed();
            Dialog rate = ShadowDialog.getLatestDialog();
            assertTrue(rate.isShowing());
            assertEquals("Close", ((TextView) rate.findViewById(R.id.im_close)).getText().toString());
            rate.findViewById(R.id.im_close).performClick();
            assertTrue(main.isFinishing());
            assertEquals(times + 1, PrefsHelper.getInstance().getInt("speed_rate_times", 0));
        }
        // Clears the recorded dialogs, so null below shows that none appeared at counter 2.
        ShadowDialog.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        // With the counter at 2, the back press shows nothing and the activity stays.
        assertFalse(main.isFinishing());

        // Back to 0 brings the dialog back for the complaint path.
        PrefsHelper.getInstance().putInt("speed_rate_times", 0);
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tousu).performClick();
        Intent mail = shadowOf(main).getNextStartedActivity();
        // Skips other intents started on the way to the mail one.
        while (mail != null && !Intent.ACTION_SENDTO.equals(mail.getAction())) {
            mail = shadowOf(main).getNextStartedActivity();
        }
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        // The complaint path also sets the counter to 100.
        assertEquals(100, PrefsHelper.getInstance().getInt("speed_rate_times", 0));
    }

    @Test
    public void purchaseAnswersUnpaidAndOnlyAPaidAnswerStopsTheAds() {
        ProActivity pro = Robolectric.buildActivity(ProActivity.class).setup().get();
        // The purchase flow answers unpaid until BillingService.setPaid(true).
        pro.findViewById(R.id.btn_pro_buy).performClick();
        assertEquals(pro.getString(R.string.pro_unpaid), ((TextView) pro.findViewById(R.id.tv_pro_status)).getText().toString());
        // Unpaid, a preload makes one request.
        AdPreloader.getInstance().load();
        assertEquals(1, loader.loads);

        BillingService.setPaid(true);
        pro.findViewById(R.id.btn_pro_buy).performClick();
        assertEquals(pro.getString(R.string.pro_paid), ((TextView) pro.findViewById(R.id.tv_pro_status)).getText().toString());
        // Paid, the preload makes no request, so the count stays 1.
        AdPreloader.getInstance().load();
        assertEquals(1, loader.loads);
    }

    @Test
    public void withNoAdTheCallerGoesOnAtOnceAndTheNextAdIsAskedFor() {
        // Starts at {false, true}, so the asserts prove the callback ran and reported false.
        boolean[] closed = {false, true};
        AdManager.getInstance().displayAd(null, new AdCallback() {
            @Override
            public void onAdClosed(boolean succeed) {
                closed[0] = true;
                closed[1] = succeed;
            }
        });
        // The callback ran synchronously inside displayAd.
        assertTrue(closed[0]);
        assertFalse(closed[1]);
        // Having no ad, displayAd makes no request itself; showInterstitial does.
        assertEquals(0, loader.loads);
        AdManager.getInstance().showInterstitial();
        assertEquals(1, loader.loads);
    }

    @Test
    public void returnFromTheBackgroundAfterMoreThanEightSecondsPreloads() {
        SpeedApplication app = SpeedApplication.getInstance();
        ActivityController<ProActivity> pro = Robolectric.buildActivity(ProActivity.class).setup();
        // The stop is what records the lastBackgroundTime that the next line shifts.
        pro.pause().stop();
        // Moves the recorded background time back instead of waiting: 7 s is under the 8-second
        // bar, so no preload.
        app.lastBackgroundTime -= 7_000;
        pro.restart().resume().pause().stop();
        assertEquals(0, loader.loads);
        // The stop above recorded a fresh time; 9 s back is past the bar, so restart preloads
        // once.
        app.lastBackgroundTime -= 9_000;
        pro.restart();
        assertEquals(1, loader.loads);
    }

    @Test
    public void comingToTheForegroundAsksTheAdManager() {
        int[] calls = {0};
        // Replaces the application's ad manager with one that counts onForeground calls.
        SpeedApplication.getInstance().adManager = new AdManager() {
            @Override
            public void onForeground(android.app.Activity activity) {
                calls[0]++;
                super.onForeground(activity);
            }
        };
        // Runs the app's androidx startup initializers, which building an activity alone does not.
        Robolectric.setupContentProvider(InitializationProvider.class,
                "com.dalvetix.internetspeedtest.wifispeedtest.androidx-startup");
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // back to the background, so that the next test's new application does not start in the foreground
        settings.pause().stop().destroy();
        // Lets delayed lifecycle work run before the counts are read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Exactly one foreground call for the one activity start, and it went on to request an ad.
        assertEquals(1, calls[0]);
        assertTrue(loader.loads > 0);
    }
}
