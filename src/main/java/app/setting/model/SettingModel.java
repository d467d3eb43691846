package app.setting.model;

import com.pelvebex.excellentsourcevideo.model.TestMacData;
import com.pelvebex.excellentsourcevideo.model.UpdateModel;

import app.net.api.ContentRepository;
import i.a.u;

public class SettingModel {
    public u<TestMacData> fetchTestMac() {
        return ContentRepository.getInstance().fetchTestData();
    }

    public u<UpdateModel> fetchUpdate() {
        return ContentRepository.getInstance().fetchUpdate();
    }
}
