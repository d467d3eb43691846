/*
 * Empty presenter subclass that binds the base Presenter to BaseView for playlists.
 */
package app.playlist;

import app.mvp.BaseView;
import app.mvp.Presenter;

public class PlaylistPresenter extends Presenter<BaseView> {
}
