/*
 * Base presenter that holds one view and a status-action handle, collects RxJava subscriptions and
 * turns request errors into toasts. A screen attaches its view, registers subscriptions through
 * addDisposables, and on teardown detachView clears the view and disposes every collected
 * subscription at once.
 */
package app.mvp;

import com.hjq.toast.ToastUtils;

import app.base.action.StatusAction;
import app.util.ErrorUtils;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class Presenter<V extends BaseView> {

    public V view;

    public StatusAction statusAction;

    public CompositeDisposable disposables = new CompositeDisposable();

    public void addDisposables(Disposable... newDisposables) {
        disposables.addAll(newDisposables);
    }

    public void setStatusAction(StatusAction statusAction) {
        this.statusAction = statusAction;
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        // A disposed CompositeDisposable stays disposed and disposes anything added later at once,
        // so this presenter cannot start new work after detaching.
        this.view = null;
        disposables.dispose();
    }

    public Consumer<Throwable> errorConsumer() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                ToastUtils.show(ErrorUtils.getErrorMessage(e));
            }
        };
    }

}
