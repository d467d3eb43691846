package app.cast.dialog;

import app.base.DialogView;

public interface DialogActionListener {

    void onShown(DialogView dialog);

    void onDismissed(DialogView dialog);
}
