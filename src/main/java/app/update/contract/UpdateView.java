/*
 * Declares the view callback that receives an UpdateModel after an update check.
 */
package app.update.contract;

import com.pelvebex.excellentsourcevideo.model.UpdateModel;

import app.mvp.BaseView;

public interface UpdateView extends BaseView {
    void onUpdateReceived(UpdateModel model);
}
