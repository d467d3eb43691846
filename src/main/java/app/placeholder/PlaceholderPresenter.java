package app.placeholder;

import app.mvp.Presenter;

/**
 * desc   : p占位符
 */
public class PlaceholderPresenter extends Presenter {

}
