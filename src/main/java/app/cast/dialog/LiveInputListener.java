package app.cast.dialog;

import android.app.Dialog;

/**
 * Receives the two typed strings on confirm, or a cancel.
 */
public interface LiveInputListener {

    void onConfirm(Dialog dialog, String name, String address);

    void onCancel(Dialog dialog);
}
