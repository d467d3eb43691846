package app.hot.repository;

import com.pelvebex.excellentsourcevideo.model.LiveDataModel;

import app.net.api.ContentRepository;

import i.a.u;

public class LiveDataRepository {

    public u<LiveDataModel> fetchLiveData() {
        return ContentRepository.getInstance().fetchLiveData();
    }

}
