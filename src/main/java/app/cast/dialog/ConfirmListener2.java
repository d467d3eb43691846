package app.cast.dialog;

import app.cast.core.ui.DialogView;

public interface ConfirmListener2 {
    void onConfirm(DialogView dialog);
}
