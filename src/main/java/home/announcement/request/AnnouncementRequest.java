/*
 * Thin wrapper that gets the announcement Single from the shared ContentRepository instance.
 */
package home.announcement.request;

import com.pelvebex.excellentsourcevideo.model.AnnouncementModel;

import app.net.api.ContentRepository;

import io.reactivex.Single;

public class AnnouncementRequest {
    public Single<AnnouncementModel> fetchAnnouncement() {
        return ContentRepository.getInstance().fetchAnnouncement();
    }
}
