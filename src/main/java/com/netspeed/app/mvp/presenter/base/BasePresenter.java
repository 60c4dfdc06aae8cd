/*
 * Links a presenter to its view both ways, keeping the view only weakly.
 */
package com.netspeed.app.mvp.presenter.base;

import com.dalvetix.wifispeedtest.mvp.view.MainContentlayout;
import com.netspeed.app.mvp.view.base.MainContentView;

import java.lang.ref.WeakReference;

/**
 * Keeps its view weakly, so a presenter never holds a closed screen.
 */
public abstract class BasePresenter {
    public WeakReference<MainContentlayout> viewRef = new WeakReference<>(null);

    public void attachView(MainContentView contentView) {
        // The view must be a MainContentlayout or null; any other implementation throws
        // ClassCastException here.
        viewRef = new WeakReference<>((MainContentlayout) contentView);
        if (contentView != null) {
            contentView.setPresenter(this);
        }
    }
}
