package app.playlist;

import app.mvp.Presenter;

public class PlaylistPresenter extends Presenter<Object> {
}
