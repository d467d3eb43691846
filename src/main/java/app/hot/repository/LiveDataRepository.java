/*
 * Delegates the parameterless live-data request to the shared ContentRepository and returns its
 * Single unchanged.
 */
package app.hot.repository;

import com.pelvebex.excellentsourcevideo.model.LiveDataModel;

import app.net.api.ContentRepository;

import io.reactivex.Single;

public class LiveDataRepository {

    public Single<LiveDataModel> fetchLiveData() {
        return ContentRepository.getInstance().fetchLiveData();
    }

}
