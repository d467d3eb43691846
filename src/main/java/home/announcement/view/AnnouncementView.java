/*
 * View side of the announcement flow, receiving the model that AnnouncementPresenter fetched.
 */
package home.announcement.view;

import com.pelvebex.excellentsourcevideo.model.AnnouncementModel;

import app.mvp.BaseView;

public interface AnnouncementView extends BaseView {
    void showAnnouncement(AnnouncementModel announcementModel);
}
