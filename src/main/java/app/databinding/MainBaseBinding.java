/*
 * Holds the main screen's views as final fields: cards for the router, ad and analyzer sections,
 * the speed test meter frame with its arrow, a progress wheel, a scan button and the texts shown
 * in them. The constructor stores each of its seventeen view arguments and does nothing more, so a
 * subclass has to pass slots in this parameter order, which does not follow the field order.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalvetix.wifispeedtest.mvp.view.MainContentlayout;
import com.youdao.material.views.WYProgressView;

public abstract class MainBaseBinding extends ViewDataBinding {

    public final FrameLayout adContainerLayout;

    public final CardView adContainerCard;

    /**
     * Two buttons are held, this one and speedTestButton; MainBinding fills this one from slot 16,
     * mapped from R.id.btn_speed_test, and the other from slot 11, mapped from
     * R.id.speed_test_button.
     */
    public final AppCompatButton btnSpeedTest;

    public final CardView appAdCard;

    public final TextView contentSuggestText;

    public final CardView wifiAnalyzerCard;

    public final LinearLayout wifiAnalyzerLayout;

    public final CardView wifiRouterCard;

    public final FloatingActionButton scanFab;

    public final MainContentlayout mainContentLayout;

    public final FrameLayout bottomFrame;

    public final TextView adContentText;

    public final AppCompatButton speedTestButton;

    public final ImageView meterArrow;

    public final FrameLayout speedTestMeterFrame;

    public final TextView wifiSsidText;

    public final WYProgressView progressWheel;

    /**
     * MainBinding's cast list must match this parameter order; for example the twelfth parameter,
     * bottomFrame, receives slot 1.
     */
    public MainBaseBinding(Object obj, View view, int i, AppCompatButton btnSpeedTest, TextView contentSuggestText, CardView adContainerCard, CardView appAdCard, CardView wifiAnalyzerCard, CardView wifiRouterCard, FloatingActionButton scanFab, FrameLayout adContainerLayout, LinearLayout wifiAnalyzerLayout, MainContentlayout mainContentLayout, WYProgressView progressWheel, FrameLayout bottomFrame, AppCompatButton speedTestButton, ImageView meterArrow, FrameLayout speedTestMeterFrame, TextView adContentText, TextView wifiSsidText) {
        super(obj, view, i);
        this.btnSpeedTest = btnSpeedTest;
        this.contentSuggestText = contentSuggestText;
        this.adContainerCard = adContainerCard;
        this.appAdCard = appAdCard;
        this.wifiAnalyzerCard = wifiAnalyzerCard;
        this.wifiRouterCard = wifiRouterCard;
        this.scanFab = scanFab;
        this.adContainerLayout = adContainerLayout;
        this.wifiAnalyzerLayout = wifiAnalyzerLayout;
        this.mainContentLayout = mainContentLayout;
        this.progressWheel = progressWheel;
        this.bottomFrame = bottomFrame;
        this.speedTestButton = speedTestButton;
        this.meterArrow = meterArrow;
        this.speedTestMeterFrame = speedTestMeterFrame;
        this.adContentText = adContentText;
        this.wifiSsidText = wifiSsidText;

    }


}
