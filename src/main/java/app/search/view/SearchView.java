/*
 * Declares the callback through which a view receives loaded search results.
 */
package app.search.view;

import com.pelvebex.excellentsourcevideo.model.SearchModel;

import app.mvp.BaseView;

public interface SearchView extends BaseView {
    void showSearch(SearchModel searchModel);
}
