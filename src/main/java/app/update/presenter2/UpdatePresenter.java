/*
 * Checks for an app update. checkUpdate subscribes to the Single from UpdateRepository, hands a
 * successful UpdateModel to the attached UpdateListener, sends errors to errorConsumer, and
 * registers the subscription through addDisposables.
 */
package app.update.presenter2;

import com.pelvebex.excellentsourcevideo.model.UpdateModel;

import app.mvp.Presenter;
import app.update.listener.UpdateListener;
import app.update.repository.UpdateRepository;

public class UpdatePresenter extends Presenter<UpdateListener> {
    public UpdateRepository repository;

    public UpdatePresenter() {
        this.repository = new UpdateRepository();
    }

    public void checkUpdate() {
        addDisposables(this.repository.fetchUpdate().subscribe(updateModel -> {
            view.onUpdate(updateModel);
        }, errorConsumer()));
    }
}
