package home.announcement.request;

import com.pelvebex.excellentsourcevideo.model.AnnouncementModel;

import app.net.api.ContentRepository;

import i.a.u;

public class AnnouncementRequest {
    public u<AnnouncementModel> fetchAnnouncement() {
        return ContentRepository.getInstance().fetchAnnouncement();
    }
}
