/*
 * Declares the callback through which live data reaches its screen.
 */
package app.hot.contract;

import com.pelvebex.excellentsourcevideo.model.LiveDataModel;

import app.mvp.BaseView;

public interface LiveDataView extends BaseView {

    void showLiveData(LiveDataModel data);

}
