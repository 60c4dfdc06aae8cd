/*
 * Binds the splash layout by mapping six views that have ids to slots 1 to 6, passing them to the
 * base class, and keeping the root in slot 0. One dirty-flag word, read and written under the
 * instance lock, records whether a rebind is pending; with no variables to bind, executeBindings
 * only resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvetix.internetspeedtest.wifispeedtest.R;
import com.youdao.material.views.WYProgressView;

public class SplashBinding extends SplashBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.im_logo, 1);
        sViewsWithIds.put(R.id.tv_app_name, 2);
        sViewsWithIds.put(R.id.tv_app_tip, 3);
        sViewsWithIds.put(R.id.progress_wheel, 4);
        sViewsWithIds.put(R.id.lv_container, 5);
        sViewsWithIds.put(R.id.lv_bottom_content, 6);
    }

    public SplashBinding(DataBindingComponent bindingComponent, View view) {
        // Seven slots, 0 through 6; a new id mapped to slot 7 would also need this count raised to
        // 8.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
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

    public SplashBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The order follows the base parameters, not the slot numbers: slot 6, the bottom content,
        // comes second, and slot 5, the container, comes third.
        super(bindingComponent, view, 0, (ImageView) bindings[1], (LinearLayout) bindings[6], (FrameLayout) bindings[5], (WYProgressView) bindings[4], (TextView) bindings[2], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.rootLayout = ((RelativeLayout) bindings[0]);
        // Clears the root's plain tag once the slots have been filled.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
