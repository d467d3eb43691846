/*
 * Empty presenter subclass that binds the base Presenter to BaseView for history.
 */
package app.history;

import app.mvp.BaseView;
import app.mvp.Presenter;

public class HistoryPresenter extends Presenter<BaseView> {
}
