/*
 * Binds the detail screen's layout. The static id table tells mapBindings which view goes in which
 * slot, the three-argument constructor casts the slots into the public fields, and the dirty flag
 * drives the library's rebind cycle. Slot 0 is the root view; slots 1 to 5 are the toolbar and the
 * four texts.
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
public class ActivityDetailBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final Toolbar toolbar;
    public final TextView tvTime;
    public final TextView tvPing;
    public final TextView tvDownload;
    public final TextView tvUpload;

    static {
        // Each id maps to its slot in the bindings array, so the size passed to mapBindings is one
        // more than the highest slot: 5 + 1 = 6.
        sViewsWithIds.put(R.id.detail_toolbar, 1);
        sViewsWithIds.put(R.id.detail_time, 2);
        sViewsWithIds.put(R.id.detail_ping, 3);
        sViewsWithIds.put(R.id.detail_download, 4);
        sViewsWithIds.put(R.id.detail_upload, 5);
    }

    public ActivityDetailBinding(DataBindingComponent bindingComponent, View view) {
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
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings.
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

    public ActivityDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        // A cast fails if the layout's view with that id is of another type; an id absent from the
        // layout leaves its slot, and the field, null.
        this.toolbar = (Toolbar) bindings[1];
        this.tvTime = (TextView) bindings[2];
        this.tvPing = (TextView) bindings[3];
        this.tvDownload = (TextView) bindings[4];
        this.tvUpload = (TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
        // Marks everything dirty and asks for a rebind, whose executeBindings clears the flag
        // again.
        invalidateAll();
    }
}
