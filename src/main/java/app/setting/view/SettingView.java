/*
 * Declares the two callbacks through which SettingPresenter delivers update information and test
 * data to the view.
 */
package app.setting.view;

import com.pelvebex.excellentsourcevideo.model.TestMacData;
import com.pelvebex.excellentsourcevideo.model.UpdateModel;

import app.mvp.BaseView;

public interface SettingView extends BaseView {
    void showUpdate(UpdateModel updateModel);

    void showTestMac(TestMacData testMacData);
}
