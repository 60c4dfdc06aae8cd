/*
 * Binds the home layout, which includes the title bar layout as a nested binding. mapBindings
 * fills twelve slots from the id table and the include list, and the constructor passes them to
 * the base class and registers the title binding as a child. executeBindings, hasPendingBindings
 * and invalidateAll each handle this binding's own dirty flag first and then forward to the title
 * binding, so the two are rebound, reported and invalidated as one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvetix.internetspeedtest.wifispeedtest.R;

public class HomeBinding extends HomeBaseBinding {
    public final LinearLayout rootLayout;
    public long mDirtyFlags;
    public final LinearLayout contentLayout;
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the twelve slots; the first argument of setIncludes is 0, so the include sits
        // under the root view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The title bar is included from view_title at slot 2.
        sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{2}, new int[]{R.layout.view_title});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_content_suggest, 3);
        sViewsWithIds.put(R.id.content_tv_suggest, 4);
        sViewsWithIds.put(R.id.cv_wifi_analyzer, 5);
        sViewsWithIds.put(R.id.lv_wifi_analyzer, 6);
        sViewsWithIds.put(R.id.btn_speed_test, 7);
        sViewsWithIds.put(R.id.cv_wifi_meter, 8);
        sViewsWithIds.put(R.id.lv_wifi_meter, 9);
        sViewsWithIds.put(R.id.cv_ad_container, 10);
        sViewsWithIds.put(R.id.fl_ad_container, 11);

    }

    public HomeBinding(DataBindingComponent bindingComponent, View view) {
        // Slots 3 to 11 come from ids, slot 2 holds the title binding, and slot 1, the content
        // layout, has no entry in the table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs the title's pending bindings right after clearing this flag, so the title binding
        // is brought up to date in the same pass.
        ViewDataBinding.executeBindingsOn(titleInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The layout counts as pending while its title binding is, even when this flag is zero.
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a rebind; hasPendingBindings only compares against zero.
            this.mDirtyFlags = 2;
        }
        titleInclude.invalidateAll();
        requestRebind();
    }

    public HomeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The third argument, 1, goes to ViewDataBinding as the local field count, where the
        // layouts without an include pass 0.
        super(bindingComponent, view, 1, (AppCompatButton) bindings[7], (TextView) bindings[4], (CardView) bindings[10], (CardView) bindings[5], (CardView) bindings[8], (FrameLayout) bindings[11], (RelativeLayout) bindings[3], (LinearLayout) bindings[6], (LinearLayout) bindings[9], (ToolbarBaseBinding) bindings[2]);
        this.mDirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Registers the title as a child of this binding before the first invalidateAll.
        setContainedBinding(titleInclude);
        setRootTag(view);
        invalidateAll();
    }
}
