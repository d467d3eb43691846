/*
 * Empty presenter subclass that binds the base Presenter to BaseView for downloads.
 */
package app.download;

import app.mvp.BaseView;
import app.mvp.Presenter;

public class DownloadPresenter extends Presenter<BaseView> {
}
