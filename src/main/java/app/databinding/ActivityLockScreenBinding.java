/*
 * Binds the lock screen layout, including a traffic panel from another layout whose own binding
 * sits in slot 1. mapBindings fills ten slots from the include table and the id table; the
 * constructor casts them into the fields, links the included binding as a child, tags the root and
 * marks everything dirty. Slots 2 to 9 hold the clock, date, battery and open-app views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvetix.internetspeedtest.wifispeedtest.R;

/**
 * No view values are set here; the dirty flag is the only state this binding keeps.
 */
public class ActivityLockScreenBinding extends ViewDataBinding {
    /**
     * The size 10 matches the slot count; only index 0, the root, is given includes below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final TrafficBaseBinding chartLayout;
    public final TextView tvTime;
    public final TextView tvMonth;
    public final TextView tvDay;
    public final View viewBatteryLevel;
    public final TextView tvBatteryPercent;
    public final ImageView ivSettings;
    public final View openAppButton;
    public final LinearLayout openAppLayout;

    static {
        // The traffic panel is included from include_lock_screen_layout at slot 1.
        sIncludes.setIncludes(0, new String[]{"include_lock_screen_layout"}, new int[]{1}, new int[]{R.layout.include_lock_screen_layout});
        // Slots start at 2 because slot 1 belongs to the included layout.
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.tv_month, 3);
        sViewsWithIds.put(R.id.tv_day, 4);
        sViewsWithIds.put(R.id.view_battery_level, 5);
        sViewsWithIds.put(R.id.tv_battery_percent, 6);
        sViewsWithIds.put(R.id.iv_settings, 7);
        sViewsWithIds.put(R.id.btn_open_app, 8);
        sViewsWithIds.put(R.id.ll_open_app, 9);
    }

    public ActivityLockScreenBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public ActivityLockScreenBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        // Slot 1 holds the binding that mapBindings made for the included layout, not a view,
        // hence the cast to TrafficBaseBinding.
        this.chartLayout = (TrafficBaseBinding) bindings[1];
        this.tvTime = (TextView) bindings[2];
        this.tvMonth = (TextView) bindings[3];
        this.tvDay = (TextView) bindings[4];
        this.viewBatteryLevel = (View) bindings[5];
        this.tvBatteryPercent = (TextView) bindings[6];
        this.ivSettings = (ImageView) bindings[7];
        this.openAppButton = (View) bindings[8];
        this.openAppLayout = (LinearLayout) bindings[9];
        ((View) bindings[0]).setTag(null);
        // Registering the included binding as contained makes this binding its parent; it has to
        // follow the assignment that reads slot 1.
        setContainedBinding(chartLayout);
        setRootTag(view);
        invalidateAll();
    }
}
