/*
 * Requests search data through SearchService and hands the result to the attached SearchView,
 * adding the subscription to the presenter's disposables.
 */
package app.search.presenter;

import app.mvp.Presenter;
import app.search.service.SearchService;
import app.search.view.SearchView;

public class SearchPresenter extends Presenter<SearchView> {
    public SearchService service = new SearchService();

    public void search() {
        addDisposables(service.fetchSearch().subscribe(searchModel -> view.showSearch(searchModel), errorConsumer()));
    }
}
