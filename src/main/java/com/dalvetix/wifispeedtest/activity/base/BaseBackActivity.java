/*
 * Base screen with a white-titled toolbar and a frame into which each subclass's own layout is
 * inflated. onCreate sets the shared shell layout, then setupToolbar finds the two views and
 * inflates getContentLayoutId into the frame. It then makes the toolbar the action bar, with
 * getNavigationIconRes as the up icon, and sends the navigation tap to onBackPressed.
 */
package com.dalvetix.wifispeedtest.activity.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.dalvetix.internetspeedtest.wifispeedtest.R;

public abstract class BaseBackActivity extends BaseActivity {

    public Toolbar toolbar;
    public FrameLayout contentLayout;

    /**
     * Inflated as a child of contentLayout, not as the whole content view.
     */
    public abstract int getContentLayoutId();

    /**
     * Drawable resource used as the up indicator.
     */
    public abstract int getNavigationIconRes();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses that call super.onCreate first can find both the shell views and their own
        // views afterwards, because inflation finishes inside this call.
        setContentView(R.layout.base_back_activity_layout);
        setupToolbar();
    }

    public final void setupToolbar() {
        // Must run first: the later steps use contentLayout and toolbar, which are null until
        // found here.
        setupViews();
        setupLayoutContent();
        configToolbarAppearance();
        // registered after setSupportActionBar so it is not replaced
        setupNavigationListener();
    }

    private void setupViews() {
        contentLayout = findViewById(R.id.base_back_activity_layout_stub);
        toolbar = findViewById(R.id.base_back_activity_layout_toolbar);
    }

    private void setupLayoutContent() {
        // Passing contentLayout as the parent to this inflate overload attaches the new views to
        // it.
        getLayoutInflater().inflate(getContentLayoutId(), contentLayout);
    }

    private void configToolbarAppearance() {
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just been given a
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getNavigationIconRes());
    }

    private void setupNavigationListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
