/*
 * Passes search fetching straight to the shared ContentRepository instance and returns its Single
 * for the presenter to subscribe to.
 */
package app.search.service;

import com.pelvebex.excellentsourcevideo.model.SearchModel;

import app.net.api.ContentRepository;
import io.reactivex.Single;

public class SearchService {

    public Single<SearchModel> fetchSearch() {
        return ContentRepository.getInstance().fetchSearch();
    }
}
