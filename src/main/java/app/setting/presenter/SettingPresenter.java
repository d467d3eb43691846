package app.setting.presenter;

import app.mvp.Presenter;
import app.setting.model.SettingModel;
import app.setting.view.SettingView;

public class SettingPresenter extends Presenter<SettingView> {

    public SettingModel model = new SettingModel();

    public void loadTestMac() {
        addDisposables(model.fetchTestMac().g(updateModel -> view.showTestMac(updateModel), errorConsumer()));
    }

    public void loadUpdate() {
        addDisposables(model.fetchUpdate().g(updateModel -> view.showUpdate(updateModel), errorConsumer()));
    }
}
