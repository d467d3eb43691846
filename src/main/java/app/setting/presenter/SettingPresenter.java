/*
 * Subscribes to SettingModel's two fetches and forwards each result to the matching SettingView
 * callback, sending failures to the presenter's error consumer. Each subscription is added to the
 * presenter's disposables.
 */
package app.setting.presenter;

import app.mvp.Presenter;
import app.setting.model.SettingModel;
import app.setting.view.SettingView;

public class SettingPresenter extends Presenter<SettingView> {

    public SettingModel model = new SettingModel();

    public void loadTestMac() {
        addDisposables(model.fetchTestMac().subscribe(updateModel -> view.showTestMac(updateModel), errorConsumer()));
    }

    public void loadUpdate() {
        addDisposables(model.fetchUpdate().subscribe(updateModel -> view.showUpdate(updateModel), errorConsumer()));
    }
}
