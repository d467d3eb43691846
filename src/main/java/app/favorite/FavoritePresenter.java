package app.favorite;

import app.mvp.Presenter;

public class FavoritePresenter extends Presenter<Object> {
}
