package app.cast.dialog;

import app.base.DialogView;

/**
 * Two button callbacks, each given the DialogView that was clicked.
 */
public interface PlayerErrorListener {

    void onQqClick(DialogView dialog);

    void onSelectClick(DialogView dialog);
}
