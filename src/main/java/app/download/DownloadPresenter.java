package app.download;

import app.mvp.Presenter;

public class DownloadPresenter extends Presenter<Object> {
}
