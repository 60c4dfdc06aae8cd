// Stand-in for the androidx data-binding runtime (not served here): the members that the generated
// binding classes of this app call, doing the same work in a plain way.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private final View mRoot;
    private ViewDataBinding mContainingBinding;
    private boolean mPendingRebind;

    /**
     * bindingComponent and localFieldCount are ignored here; androidx keeps the component and
     * allocates a listener slot for each observable field.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    public void executePendingBindings() {
        mPendingRebind = false;
        executeBindings();
    }

    /** Runs the bindings on the next main-loop turn; a contained binding leaves that to its container. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
        } else if (!mPendingRebind) {
            mPendingRebind = true;
            // Posts to the root view's queue; androidx schedules the rebind with a Choreographer
            // frame callback on API 16 and up.
            mRoot.post(this::executePendingBindings);
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executePendingBindings();
    }

    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) {
            binding.mContainingBinding = this;
        }
    }

    protected void setRootTag(View view) {
        // Replaces the view's plain tag; androidx on API 14 and up stores the binding under its
        // own tag key and leaves the plain tag as it was.
        view.setTag(this);
    }

    /**
     * Fills one slot per bound view: the root ("layout/..." tag) is slot 0, a "binding_N" tag is slot N,
     * and any other view whose id is in viewsWithIds takes the slot mapped to it. The root of an included
     * layout becomes that layout's own binding, in the slot its parent's includes name.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : "";
        int index = -1;
        if (isRoot && tagText.startsWith("layout/")) {
            index = 0;
        } else if (tagText.startsWith("binding_")) {
            index = Integer.parseInt(tagText.substring("binding_".length()));
        } else if (viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (index < 0 || includes == null || !includes.bind(bindingComponent, child, index, bindings)) {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        boolean bind(DataBindingComponent bindingComponent, View child, int parentIndex, Object[] bindings) {
            Object tag = child.getTag();
            if (layouts[parentIndex] == null || !(tag instanceof String)) {
                return false;
            }
            for (int k = 0; k < layouts[parentIndex].length; k++) {
                if (((String) tag).startsWith("layout/" + layouts[parentIndex][k] + "_")) {
                    bindings[indexes[parentIndex][k]] = DataBindingUtil.bind(bindingComponent, child, layoutIds[parentIndex][k]);
                    return true;
                }
            }
            return false;
        }
    }
}
