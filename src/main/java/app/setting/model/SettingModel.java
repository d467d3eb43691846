/*
 * Wraps two ContentRepository calls, one for test data and one for update information, each
 * returned as a Single for SettingPresenter to subscribe to.
 */
package app.setting.model;

import com.pelvebex.excellentsourcevideo.model.TestMacData;
import com.pelvebex.excellentsourcevideo.model.UpdateModel;

import app.net.api.ContentRepository;
import io.reactivex.Single;

public class SettingModel {
    public Single<TestMacData> fetchTestMac() {
        return ContentRepository.getInstance().fetchTestData();
    }

    public Single<UpdateModel> fetchUpdate() {
        return ContentRepository.getInstance().fetchUpdate();
    }
}
