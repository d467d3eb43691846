/*
 * View contract for showing one loaded classification model.
 */
package app.classification.view;

import app.mvp.BaseView;

import com.pelvebex.excellentsourcevideo.model.ClassiFicationModel;

public interface ClassificationView extends BaseView {

    void showClassification(ClassiFicationModel classiFicationModel);
}
