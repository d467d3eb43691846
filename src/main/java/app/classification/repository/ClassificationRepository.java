package app.classification.repository;

import com.pelvebex.excellentsourcevideo.model.ClassiFicationModel;

import app.net.api.ContentRepository;

import i.a.u;

import java.util.Map;

public class ClassificationRepository {

    public u<ClassiFicationModel> fetchClassification(String url,Map<String,Object> map) {
        return ContentRepository.getInstance().fetchClassification(url,map);
    }

}
