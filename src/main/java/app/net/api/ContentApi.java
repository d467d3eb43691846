/*
 * Retrofit service for content, where each method returns a cold Single that sends its GET when
 * subscribed. getClassification inserts its path unescaped because encoded is true, so slashes
 * stay path separators, and it adds every map entry as a query parameter. getAnnouncement uses an
 * absolute URL, which Retrofit uses in place of the base URL.
 */
package app.net.api;

import com.pelvebex.excellentsourcevideo.model.AnnouncementModel;
import com.pelvebex.excellentsourcevideo.model.ClassiFicationModel;
import com.pelvebex.excellentsourcevideo.model.LiveDataModel;
import com.pelvebex.excellentsourcevideo.model.SearchModel;
import com.pelvebex.excellentsourcevideo.model.TestMacData;
import com.pelvebex.excellentsourcevideo.model.UpdateModel;

import io.reactivex.Single;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * des: content-module-api
 */
public interface ContentApi {
    @GET("")
    Single<UpdateModel> getUpdate();
    // 根据分类返回分类列表
    @GET("{path}")
    Single<ClassiFicationModel> getClassification(@Path(value = "path", encoded = true) String path, @QueryMap Map<String, Object> param);
    //获取系统公告
    @GET("http://content.example/files/announcement.json")
    Single<AnnouncementModel> getAnnouncement();

    @GET("")
    Single<LiveDataModel> getLiveData();

    @GET("")
    Single<TestMacData> getTestData();

    @GET("")
    Single<SearchModel> getSearch();

}
