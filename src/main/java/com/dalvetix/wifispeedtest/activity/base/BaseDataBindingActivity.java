/*
 * Template for data-binding screens. onCreate locks portrait unless a subclass opts out, then sets
 * the layout from getLayoutId through DataBindingUtil. It then calls initToolbar, initViews,
 * initData and initListeners in that order. A layout id of -1 skips the binding and all four
 * steps, which leaves binding null. Up navigation and toolbar menu handling are shared here.
 */
package com.dalvetix.wifispeedtest.activity.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvetix.internetspeedtest.wifispeedtest.R;

public abstract class BaseDataBindingActivity<T extends ViewDataBinding> extends AppCompatActivity implements Toolbar.OnMenuItemClickListener {
    /**
     * Null until onCreate sets the content view, and stays null when getLayoutId returns -1.
     */
    public T binding;

    public abstract int getLayoutId();

    public abstract String getToolbarTitle();

    public abstract Toolbar getToolbar();

    public abstract void initViews();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initListeners();

    /**
     * Defaults to true; a subclass can override it to allow rotation.
     */
    public boolean isPortraitOnly(){return true;}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(isPortraitOnly()){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        int layoutId = getLayoutId();
        if (layoutId != -1) {
            // Assigned before the init hooks so each of them, including getToolbar, can reach
            // views through binding.
            binding = DataBindingUtil.setContentView(this, layoutId);
            initToolbar();
            initViews();
            // The saved state is passed through unchanged; it is null on a first launch.
            initData(savedInstanceState);
            initListeners();
        }

    }

    public final void initToolbar() {
        Toolbar toolbar = getToolbar();
        // A null toolbar skips the title, action-bar and listener setup entirely.
        if (toolbar != null) {
            String toolbarTitle = getToolbarTitle();
            // A null or empty title falls back to app_name.
            if (!TextUtils.isEmpty(toolbarTitle)) {
                toolbar.setTitle(toolbarTitle);
            } else {
                toolbar.setTitle(R.string.app_name);
            }

            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            toolbar.setOnMenuItemClickListener(this);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Reports every toolbar menu click as unhandled unless a subclass overrides this.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
