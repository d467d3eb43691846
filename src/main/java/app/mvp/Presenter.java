package app.mvp;

import com.hjq.toast.ToastUtils;

import app.base.action.StatusAction;
import app.util.ErrorUtils;
import i.a.b0.f_2;

public class Presenter<V extends BaseView> {

    public V view;

    public StatusAction lifecycle;

    public i.a.z.a disposables = new i.a.z.a();

    public void addDisposables(i.a.z.b... newDble) {
        disposables.c(newDble);
    }

    public void setLifecycle(StatusAction lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
        disposables.d();
    }

    public f_2<Throwable> errorConsumer() {
        return new f_2<Throwable>() {
            @Override
            public void a(Throwable e) throws Throwable {
                ToastUtils.show(ErrorUtils.getErrorMessage(e));
            }
        };
    }

}
