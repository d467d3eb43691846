package app.history;

import app.mvp.Presenter;

public class HistoryPresenter extends Presenter<Object> {
}
