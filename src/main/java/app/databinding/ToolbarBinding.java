/*
 * Binds the title bar layout, whose only slot is the Toolbar at its root; with no ids or includes,
 * both static tables are null. A dirty flag under the instance lock records pending rebinds, and
 * parent bindings drive it through executeBindingsOn, hasPendingBindings and invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolbarBinding extends ToolbarBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;

    public ToolbarBinding(DataBindingComponent bindingComponent, View view) {
        // One slot, the root; mapBindings receives null tables because nothing else is mapped.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public ToolbarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (Toolbar) bindings[0]);
        this.mDirtyFlags = -1;
        // The toolbar field, set by the base constructor from slot 0, is the root view whose tag
        // is cleared.
        this.toolbar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
