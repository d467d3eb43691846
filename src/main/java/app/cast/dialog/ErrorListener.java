package app.cast.dialog;

import app.base.DialogView;

/**
 * Two button callbacks, each given the DialogView that was clicked.
 */
public interface ErrorListener {

    void onReselect(DialogView dialog);

    void onOpenBrowser(DialogView dialog);
}
