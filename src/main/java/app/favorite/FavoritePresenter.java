/*
 * Empty presenter subclass that binds the base Presenter to BaseView for favorites.
 */
package app.favorite;

import app.mvp.BaseView;
import app.mvp.Presenter;

public class FavoritePresenter extends Presenter<BaseView> {
}
