/*
 * Lazily created singleton that wraps ContentApi and applies the inherited main-thread transformer
 * to every call. Retrofit's adapter subscribes each request on the io scheduler, so network work
 * runs off the main thread and results arrive on it. Nothing is sent until a returned Single is
 * subscribed, and each subscription sends a fresh request.
 */
package app.net.api;

import app.net.RetrofitClient;
import app.net.SchedulerTransformer;

import com.pelvebex.excellentsourcevideo.model.AnnouncementModel;
import com.pelvebex.excellentsourcevideo.model.ClassiFicationModel;
import com.pelvebex.excellentsourcevideo.model.LiveDataModel;
import com.pelvebex.excellentsourcevideo.model.SearchModel;
import com.pelvebex.excellentsourcevideo.model.TestMacData;
import com.pelvebex.excellentsourcevideo.model.UpdateModel;

import io.reactivex.Single;

import java.util.Map;

public class ContentRepository extends SchedulerTransformer{

    public ContentApi api;

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public volatile static ContentRepository instance;

    public ContentRepository() {
        // Built from the shared RetrofitClient, so every repository call uses its client, base URL
        // and converters.
        this.api = RetrofitClient.getInstance().createService(ContentApi.class);
    }

    public static ContentRepository getInstance() {
        // The outer check skips locking once the instance exists. The inner check, inside the
        // lock, keeps two racing threads from each creating one.
        if (null == instance) {
            synchronized (ContentRepository.class) {
                if (null == instance) {
                    instance = new ContentRepository();
                }
            }
        }
        return instance;
    }

    public Single<AnnouncementModel> fetchAnnouncement() {
        return api.getAnnouncement().compose(applySchedulers());
    }


    public Single<ClassiFicationModel> fetchClassification(String path, Map<String, Object> params) {
        return api.getClassification(path, params).compose(applySchedulers());
    }
    public Single<LiveDataModel> fetchLiveData() {
        return api.getLiveData().compose(applySchedulers());
    }
    public Single<TestMacData> fetchTestData() {
        return api.getTestData().compose(applySchedulers());
    }
    public Single<SearchModel> fetchSearch() {
        return api.getSearch().compose(applySchedulers());
    }
    public Single<UpdateModel> fetchUpdate() {
        return api.getUpdate().compose(applySchedulers());
    }
}
