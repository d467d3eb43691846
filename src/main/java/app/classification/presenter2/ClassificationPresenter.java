/*
 * Loads classification data for a given URL and query map through the repository and routes the
 * result to the attached view, falling back to the empty state when no model arrives.
 */
package app.classification.presenter2;

import com.pelvebex.excellentsourcevideo.model.ClassiFicationModel;

import app.classification.contract.ClassificationView;
import app.classification.repository.ClassificationRepository;
import app.mvp.Presenter;

import io.reactivex.functions.Consumer;

import java.util.Map;

public class ClassificationPresenter extends Presenter<ClassificationView> {

    public ClassificationRepository repository = new ClassificationRepository();

    public void loadClassification(String url,Map<String,Object> map) {
        // The subscription is registered through addDisposables, and failures go to the shared
        // errorConsumer rather than to the view.
        addDisposables(repository.fetchClassification(url,map).subscribe(new Consumer<ClassiFicationModel>() {
            @Override
            public void accept(ClassiFicationModel model) throws Exception {
                if(model!=null){
                    view.showClassification(model);

                }else{
                    statusAction.showEmpty();
                }
            }
        }, errorConsumer()));
    }

}
