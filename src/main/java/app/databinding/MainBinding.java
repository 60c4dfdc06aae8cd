/*
 * Binds the main layout, which has no included layouts, so sIncludes stays null and all eighteen
 * slots are plain views. The static id table covers slots 2 to 17; slot 0 is the root, and slot 1,
 * the bottom frame, is not in the table. The second constructor casts each slot to its view type,
 * hands them to the base class, clears the tags on the two views without ids and schedules the
 * first rebind. A dirty-flag word under the instance lock is the only binding state, and
 * executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalvetix.internetspeedtest.wifispeedtest.R;
import com.dalvetix.wifispeedtest.mvp.view.MainContentlayout;
import com.youdao.material.views.WYProgressView;

public class MainBinding extends MainBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public final RelativeLayout rootLayout;
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content_layout, 2);
        sViewsWithIds.put(R.id.cv_wifi_router, 3);
        sViewsWithIds.put(R.id.tv_wifi_ssid, 4);
        sViewsWithIds.put(R.id.speed_test_meter_framelayout, 5);
        sViewsWithIds.put(R.id.speed_test_meter_arrow, 6);
        sViewsWithIds.put(R.id.content_tv_suggest, 7);
        sViewsWithIds.put(R.id.cv_app_ad, 8);
        sViewsWithIds.put(R.id.tv_ad_content, 9);
        sViewsWithIds.put(R.id.progress_wheel, 10);
        sViewsWithIds.put(R.id.speed_test_button, 11);
        sViewsWithIds.put(R.id.cv_ad_container, 12);
        sViewsWithIds.put(R.id.lv_ad_container, 13);
        sViewsWithIds.put(R.id.cv_wifi_analyzer, 14);
        sViewsWithIds.put(R.id.lv_wifi_analyzer, 15);
        sViewsWithIds.put(R.id.btn_speed_test, 16);
        sViewsWithIds.put(R.id.fab_scan, 17);

        sIncludes = null;
    }

    public MainBinding(DataBindingComponent bindingComponent, View view) {
        // Eighteen slots: the highest mapped index, 17, plus one.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set to 1 so that hasPendingBindings reports true until the scheduled executeBindings
            // clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public MainBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast must fit the view at that slot; for example bindings[17] is the view with
        // R.id.fab_scan, cast to FloatingActionButton, and a mismatched slot would throw
        // ClassCastException here.
        super(bindingComponent, view, 0, (AppCompatButton) bindings[16], (TextView) bindings[7], (CardView) bindings[12], (CardView) bindings[8], (CardView) bindings[14], (CardView) bindings[3], (FloatingActionButton) bindings[17], (FrameLayout) bindings[13], (LinearLayout) bindings[15], (MainContentlayout) bindings[2], (WYProgressView) bindings[10], (FrameLayout) bindings[1], (AppCompatButton) bindings[11], (ImageView) bindings[6], (FrameLayout) bindings[5], (TextView) bindings[9], (TextView) bindings[4]);
        this.mDirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 has no entry in the id table; its tag is cleared just as the root's is.
        this.bottomFrame.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
