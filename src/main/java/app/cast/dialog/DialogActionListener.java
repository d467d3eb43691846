package app.cast.dialog;

import app.cast.core.ui.DialogView;

public interface DialogActionListener {

    void onShown(DialogView dialog);

    void onDismissed(DialogView dialog);
}
