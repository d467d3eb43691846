package app.search.service;

import com.pelvebex.excellentsourcevideo.model.SearchModel;

import app.net.api.ContentRepository;
import i.a.u;

public class SearchService {

    public u<SearchModel> fetchSearch() {
        return ContentRepository.getInstance().fetchSearch();
    }
}
