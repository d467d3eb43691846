package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

/** Stand-in for the Toast library (com.hjq.toast.ToastUtils): plain android Toasts. */
public final class ToastUtils {

    private static Application application;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
    }

    /**
     * Before init nothing is shown here; the Toast library throws when used before it is
     * initialized.
     */
    public static void show(CharSequence text) {
        if (application != null && text != null) {
            Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void show(int id) {
        if (application != null) {
            show(application.getText(id));
        }
    }
}
