/*
 * Binds the settings layout: three row layouts, two switches, and the title bar included as a
 * nested ToolbarBaseBinding. mapBindings fills seven slots from the id table and the include list,
 * and the constructor passes them to the base class and links the title binding as a child.
 * Rebinding, pending checks and invalidation each cover this binding's dirty flag and then the
 * title binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvetix.internetspeedtest.wifispeedtest.R;

public class SettingsBinding extends SettingsBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LinearLayout rootLayout;

    static {
        // The title bar is included from view_title at slot 1.
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_switch_notification, 2);
        sViewsWithIds.put(R.id.setting_switch_open_lock_screen, 3);
        sViewsWithIds.put(R.id.rl_setting_rate_us, 4);
        sViewsWithIds.put(R.id.rl_setting_share, 5);
        sViewsWithIds.put(R.id.rl_setting_about, 6);
    }

    public SettingsBinding(DataBindingComponent bindingComponent, View view) {
        // Seven slots: 0 is the root, 1 is the title include, and 2 to 6 come from the id table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(titleInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Stays pending while the title binding has work, even after this flag is cleared.
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Invalidating the parent also invalidates the title, so both rebind in the next pass.
        titleInclude.invalidateAll();
        requestRebind();
    }

    public SettingsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // By the id table, slots 6, 4 and 5 are the about, rate and share rows, passed in that
        // order, and slots 2 and 3 are the notification and lock-screen switches.
        super(bindingComponent, view, 1, (RelativeLayout) bindings[6], (RelativeLayout) bindings[4], (RelativeLayout) bindings[5], (SwitchCompat) bindings[2], (SwitchCompat) bindings[3], (ToolbarBaseBinding) bindings[1]);
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(titleInclude);
        setRootTag(view);
        invalidateAll();
    }
}
