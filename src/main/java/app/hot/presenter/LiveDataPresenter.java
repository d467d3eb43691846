/*
 * Fetches live data through the repository and passes each emitted model straight to the view,
 * with errors routed to the base errorConsumer.
 */
package app.hot.presenter;

import com.pelvebex.excellentsourcevideo.model.LiveDataModel;

import app.hot.contract.LiveDataView;
import app.hot.repository.LiveDataRepository;
import app.mvp.Presenter;

import io.reactivex.functions.Consumer;

public class LiveDataPresenter extends Presenter<LiveDataView> {

    public LiveDataRepository repository = new LiveDataRepository();

    public void loadLiveData() {
        addDisposables(repository.fetchLiveData().subscribe(new Consumer<LiveDataModel>() {
            @Override
            public void accept(LiveDataModel model) throws Exception {
                // Unlike the classification presenter, there is no null check and no empty state
                // here.
                view.showLiveData(model);
            }
        }, errorConsumer()));
    }

}
