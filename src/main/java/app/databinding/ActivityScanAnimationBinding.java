/*
 * Binds the scan animation layout, whose only named view is the radar in slot 1 that
 * ScanAnimationActivity rotates; mapBindings fills two slots, the constructor casts the radar out,
 * and the dirty flag follows the library's invalidate and rebind cycle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvetix.internetspeedtest.wifispeedtest.R;

/**
 * No view values are set here; the dirty flag is the only state this binding keeps.
 */
public class ActivityScanAnimationBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    /**
     * Typed as a plain View, so any view class may carry the scan_radar id without a failed cast.
     */
    public final View scanRadar;

    static {
        sViewsWithIds.put(R.id.scan_radar, 1);
    }

    public ActivityScanAnimationBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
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
            // 1 is the only dirty bit, as there are no variables to track one by one.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public ActivityScanAnimationBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.scanRadar = (View) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
