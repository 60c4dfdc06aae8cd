/*
 * Base for data-bound fragments that keep their binding across view recreation. onCreateView
 * inflates getLayoutId once, then runs initData, initViews and bindEvents in that order. Later
 * calls reuse the same binding and skip those hooks, so each hook runs once per fragment instance
 * with binding and activity already set.
 */
package ui.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.dalvetix.wifispeedtest.activity.base.BaseActivity;

public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {
    public BaseActivity activity;
    public T binding;

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void bindEvents();

    public abstract void initViews(Bundle savedInstanceState);

    @Override

    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (activity == null) {
            // Precondition: the host activity must be a BaseActivity, or this cast throws.
            activity = (BaseActivity) getActivity();
        }
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            initData();
            initViews(savedInstanceState);
            bindEvents();
        }
        // A cached root may still be attached to the previous container
        ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
        if (parent != null) {
            // Without this detach, the framework throws when it adds a view that still has a
            // parent.
            parent.removeView(binding.getRoot());
        }
        return binding.getRoot();
    }
}
