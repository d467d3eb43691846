/*
 * Forwards the URL and parameter map unchanged to the shared ContentRepository instance and
 * returns its Single.
 */
package app.classification.repository;

import com.pelvebex.excellentsourcevideo.model.ClassiFicationModel;

import app.net.api.ContentRepository;

import io.reactivex.Single;

import java.util.Map;

public class ClassificationRepository {

    public Single<ClassiFicationModel> fetchClassification(String url,Map<String,Object> map) {
        return ContentRepository.getInstance().fetchClassification(url,map);
    }

}
