/*
 * Stateless singleton dialog listener: confirm hands the dialog to HomeActivity.handleSharedEvent,
 * and cancel keeps the ConfirmListener default.
 */
package home.welcome;

import com.pelvebex.excellentsourcevideo.ui.home.homewelcome.HomeActivity;

import app.base.DialogView;
import app.cast.dialog.ConfirmListener;

public final class HomeWelcomeNavigator implements ConfirmListener {
    public static final HomeWelcomeNavigator INSTANCE = new HomeWelcomeNavigator();

    // Falls back to the listener's default cancel handling
    @Override
    public void onCancel(DialogView view) {
        ConfirmListener.super.onCancel(view);
    }

    @Override
    public final void onConfirm(DialogView view) {
        // The dialog is passed on as is; HomeActivity decides what follows.
        HomeActivity.handleSharedEvent(view);
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private HomeWelcomeNavigator() {
    }
}
