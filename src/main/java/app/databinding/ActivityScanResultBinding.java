/*
 * Binds the scan result layout: the toolbar and the four texts that ScanResultActivity fills with
 * network name, signal, and receive and send speeds. mapBindings gathers six slots by the id
 * table, the constructor casts slots 1 to 5 into the fields, then tags the root and marks it
 * dirty; executeBindings only clears the flag, since the activity sets the texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvetix.internetspeedtest.wifispeedtest.R;

/**
 * No view values are set here; the dirty flag is the only state this binding keeps.
 */
public class ActivityScanResultBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final Toolbar toolbar;
    public final TextView ssidText;
    public final TextView signalText;
    public final TextView rxText;
    public final TextView txText;

    static {
        // Slot numbers here must match the indexes the constructor reads; swapping two would cast
        // the wrong view or fail.
        sViewsWithIds.put(R.id.scan_result_toolbar, 1);
        sViewsWithIds.put(R.id.tv_scan_ssid, 2);
        sViewsWithIds.put(R.id.tv_scan_signal, 3);
        sViewsWithIds.put(R.id.tv_scan_rx, 4);
        sViewsWithIds.put(R.id.tv_scan_tx, 5);
    }

    public ActivityScanResultBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with those in executeBindings and invalidateAll, so the flag is read and
        // written under one monitor.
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

    public ActivityScanResultBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.ssidText = (TextView) bindings[2];
        this.signalText = (TextView) bindings[3];
        this.rxText = (TextView) bindings[4];
        this.txText = (TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
