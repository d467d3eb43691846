/*
 * View callback that receives an UpdateModel on top of the BaseView contract.
 */
package app.update.listener;

import com.pelvebex.excellentsourcevideo.model.UpdateModel;

import app.mvp.BaseView;

public interface UpdateListener extends BaseView {
    void onUpdate(UpdateModel model);
}
