/*
 * Binds the traffic layout by mapping the upload text, download text and chart to slots 1 to 3 and
 * the root to slot 0, then passing them to the base class. A dirty flag under the instance lock
 * marks pending rebinds, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.dalvetix.internetspeedtest.wifispeedtest.R;

public class TrafficBinding extends TrafficBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.tv_traffic_up, 1);
        sViewsWithIds.put(R.id.tv_traffic_down, 2);
        sViewsWithIds.put(R.id.traffic_chart, 3);
    }

    public TrafficBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: the root plus the three ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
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
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    public TrafficBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 is R.id.tv_traffic_down and goes to the download parameter, while slot 1 goes to
        // upload; swapping them would show each speed in the other's text.
        super(bindingComponent, view, 0, (LineChart) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Sets the flag to 1 and schedules the first rebind, which clears it.
        invalidateAll();
    }
}
