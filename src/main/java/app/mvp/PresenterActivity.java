/*
 * Fragment base that wires up the presenter layer. attachPresenter builds the presenter through
 * createPresenter and hands it this fragment as both view and status handler, and onDestroy
 * detaches it before the superclass runs.
 */
package app.mvp;

import app.video.core.base.BaseFragment;
import app.base.action.StatusAction;

public abstract class PresenterActivity<P extends Presenter> extends BaseFragment implements BaseView ,StatusAction{

    public P presenter;

    @Override
    public void attachPresenter() {
        presenter = createPresenter();
        // When createPresenter returns null, nothing is wired and onDestroy skips detaching.
        if (presenter != null) {
            presenter.attachView(this);
            presenter.setStatusAction(this);
        }
    }

    public abstract P createPresenter();

    @Override
    public void onReload() {
        reload();
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
