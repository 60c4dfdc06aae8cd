/*
 * A view's side of the presenter link; BasePresenter.attachView calls setPresenter with itself.
 */
package com.netspeed.app.mvp.view.base;

import com.netspeed.app.mvp.presenter.base.BasePresenter;

/**
 * The view that a presenter drives; it learns its presenter when attached.
 */
public interface MainContentView {
    void setPresenter(BasePresenter presenter);
}
