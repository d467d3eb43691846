/*
 * Thin repository that passes the update request to the shared ContentRepository instance and
 * returns its Single unchanged.
 */
package app.update.repository;

import com.pelvebex.excellentsourcevideo.model.UpdateModel;

import app.net.api.ContentRepository;
import io.reactivex.Single;

public class UpdateRepository {
    public Single<UpdateModel> fetchUpdate() {
        return ContentRepository.getInstance().fetchUpdate();
    }
}
