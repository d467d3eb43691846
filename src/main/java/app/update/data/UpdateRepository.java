package app.update.data;

import com.pelvebex.excellentsourcevideo.model.UpdateModel;

import app.net.api.ContentRepository;
import i.a.u;

public class UpdateRepository {

    public u<UpdateModel> fetchUpdate() {
        return ContentRepository.getInstance().fetchUpdate();
    }

}
