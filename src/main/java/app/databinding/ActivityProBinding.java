/*
 * Binds the remove-ads screen: mapBindings fills four slots from the id table, the constructor
 * casts slots 1 to 3 into the toolbar, buy button and status text, and invalidateAll starts the
 * library's dirty-flag cycle that executeBindings resets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvetix.internetspeedtest.wifispeedtest.R;

/**
 * No view values are set here; the dirty flag is the only state this binding keeps.
 */
public class ActivityProBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;
    public final Toolbar toolbar;
    public final Button buyButton;
    public final TextView statusText;

    static {
        sViewsWithIds.put(R.id.pro_toolbar, 1);
        sViewsWithIds.put(R.id.btn_pro_buy, 2);
        sViewsWithIds.put(R.id.tv_pro_status, 3);
    }

    public ActivityProBinding(DataBindingComponent bindingComponent, View view) {
        // 4 is the slot count: the root plus the three ids above.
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

    public ActivityProBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 0 observed fields are passed on, as this binding watches no variables.
        super(bindingComponent, view, 0);
        this.toolbar = (Toolbar) bindings[1];
        this.buyButton = (Button) bindings[2];
        this.statusText = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
