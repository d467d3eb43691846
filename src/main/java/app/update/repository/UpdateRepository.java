package app.update.repository;

import com.pelvebex.excellentsourcevideo.model.UpdateModel;

import app.net.api.ContentRepository;
import i.a.u;

public class UpdateRepository {
    public u<UpdateModel> fetchUpdate() {
        ContentRepository api = ContentRepository.getInstance();
        return api.fetchUpdate();
    }
}
