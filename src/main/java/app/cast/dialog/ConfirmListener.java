package app.cast.dialog;

import app.base.DialogView;

/**
 * Confirm callback; onCancel is optional, so a lambda can implement it.
 */
public interface ConfirmListener {

    void onConfirm(DialogView dialog);

    default void onCancel(DialogView dialog) {
    }
}
