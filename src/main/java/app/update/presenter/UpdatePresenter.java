/*
 * Fetches update info through UpdateRepository and passes each result to the view's
 * onUpdateReceived. Errors go to errorConsumer, and the subscription is registered with
 * addDisposables.
 */
package app.update.presenter;

import app.mvp.Presenter;
import app.update.contract.UpdateView;
import app.update.data.UpdateRepository;

public class UpdatePresenter extends Presenter<UpdateView> {
    private UpdateRepository updateRepository = new UpdateRepository();

    public UpdatePresenter() {
    }

    public void checkUpdate() {
        addDisposables(updateRepository.fetchUpdate().subscribe(model -> view.onUpdateReceived(model), errorConsumer()));
    }

}
