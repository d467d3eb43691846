package app.classification.presenter2;

import com.pelvebex.excellentsourcevideo.model.ClassiFicationModel;

import app.classification.contract.ClassificationView;
import app.classification.repository.ClassificationRepository;
import app.mvp.Presenter;

import i.a.b0.Consumer;

import java.util.Map;

public class ClassificationPresenter extends Presenter<ClassificationView> {

    public ClassificationRepository repository = new ClassificationRepository();

    public void loadClassification(String url,Map<String,Object> map) {
        addDisposables(repository.fetchClassification(url,map).g(new Consumer<ClassiFicationModel>() {
            @Override
            public void accept(ClassiFicationModel model) throws Throwable {
                if(model!=null){
                    view.showClassification(model);

                }else{
                    lifecycle.initToolbar();
                }
            }
        }, errorConsumer()));
    }

}
