/*
 * Declares the callback a presenter uses to hand loaded classification data to its screen.
 */
package app.classification.contract;

import com.pelvebex.excellentsourcevideo.model.ClassiFicationModel;

import app.mvp.BaseView;

public interface ClassificationView extends BaseView {

    void showClassification(ClassiFicationModel data);

}
