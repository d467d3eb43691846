/*
 * Gives activities a presenter whose lifetime follows the activity: initData creates it through
 * createPresenter and attaches this view, and onDestroy detaches it before the base teardown.
 * Refresh shows the loading indicator and reload hides it.
 */
package com.pelvebex.excellentsourcevideo.mvp;

import com.pelvebex.excellentsourcevideo.common.BaseActivity;

import app.mvp.BaseView;
import app.mvp.Presenter;

/**
 *    desc   : 基类 MVP 支持的 Activity
 */
public abstract class BaseMvpActivity<P extends Presenter> extends BaseActivity implements BaseView {

    public P presenter;

    @Override
    public void initData() {
        presenter = createPresenter();
        // A null presenter is allowed, and then attach and detach are both skipped.
        if (presenter != null){
            presenter.attachView(this);
        }
    }

    @Override
    public void onRefresh() {
        showLoading();
    }

    @Override
    public void onReload() {
        dismissLoading();
    }

    @Override
    public void onDestroy() {
        if (presenter != null){
            presenter.detachView();
        }
        super.onDestroy();
    }

    public abstract P createPresenter();
}
