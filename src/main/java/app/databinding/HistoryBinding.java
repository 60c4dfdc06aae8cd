/*
 * Maps the history layout's two views that have ids into slots 1 and 2, passes them to the base
 * class, and keeps a dirty-flag word that marks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvetix.internetspeedtest.wifispeedtest.R;

public class HistoryBinding extends HistoryBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.history_activity_empty, 1);
        sViewsWithIds.put(R.id.history_activity_list, 2);
    }

    public HistoryBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: 0 for the root, and 1 and 2 for the ids in the table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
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
            // Any nonzero flag counts as pending; only executeBindings sets it back to zero.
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

    public HistoryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[1], (RecyclerView) bindings[2]);
        // This value is at once replaced by invalidateAll below, which also schedules the first
        // rebind.
        this.mDirtyFlags = -1L;
        this.rootLayout = ((LinearLayout) bindings[0]);
        // Clears the root's plain tag once the slots have been filled from the view tree.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
