package app.net.api;

import app.net.RetrofitClient;
import app.net.SchedulerTransformer;

import com.pelvebex.excellentsourcevideo.model.AnnouncementModel;
import com.pelvebex.excellentsourcevideo.model.ClassiFicationModel;
import com.pelvebex.excellentsourcevideo.model.LiveDataModel;
import com.pelvebex.excellentsourcevideo.model.SearchModel;
import com.pelvebex.excellentsourcevideo.model.TestMacData;
import com.pelvebex.excellentsourcevideo.model.UpdateModel;

import i.a.u;

import java.util.Map;

public class ContentRepository extends SchedulerTransformer{

    public ContentApi api;

    public volatile static ContentRepository instance;

    public ContentRepository() {
        this.api = RetrofitClient.getInstance().createService(ContentApi.class);
    }

    public static ContentRepository getInstance() {
        if (null == instance) {
            synchronized (ContentRepository.class) {
                if (null == instance) {
                    instance = new ContentRepository();
                }
            }
        }
        return instance;
    }

    public u<AnnouncementModel> fetchAnnouncement() {
        return api.getAnnouncement().d(applySchedulers());
    }


    public u<ClassiFicationModel> fetchClassification(String path, Map<String, Object> params) {
        return api.getClassification(path, params).d(applySchedulers());
    }
    public u<LiveDataModel> fetchLiveData() {
        return api.getLiveData().d(applySchedulers());
    }
    public u<TestMacData> fetchTestData() {
        return api.getTestData().d(applySchedulers());
    }
    public u<SearchModel> fetchSearch() {
        return api.getSearch().d(applySchedulers());
    }
    public u<UpdateModel> fetchUpdate() {
        return api.getUpdate().d(applySchedulers());
    }
}
