package app.cast.dialog;

import app.base.DialogView;

public interface ConfirmListener2 {
    void onConfirm(DialogView dialog);
}
