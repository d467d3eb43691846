/*
 * Fetches the announcement and hands it to the attached AnnouncementView.
 */
package home.announcement.presenter;

import app.mvp.Presenter;
import home.announcement.request.AnnouncementRequest;
import home.announcement.view.AnnouncementView;

public class AnnouncementPresenter extends Presenter<AnnouncementView> {
    public AnnouncementRequest request = new AnnouncementRequest();

    public void loadAnnouncement() {
        // The subscription goes to addDisposables so the presenter keeps hold of it; errors go to
        // the shared errorConsumer rather than to the view.
        addDisposables(this.request.fetchAnnouncement().subscribe(announcementModel -> view.showAnnouncement(announcementModel), errorConsumer()));
    }
}
