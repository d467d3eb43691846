/*
 * Routes dialog buttons for a HomeActivity: cancel-style clicks dismiss the dialog, and
 * confirm-style clicks open RewardActivity through the held activity. The PlayerErrorListener
 * callbacks reuse the ConfirmListener ones, so both dialog kinds behave alike.
 */
package home.welcome;

import com.pelvebex.excellentsourcevideo.ui.home.homewelcome.HomeActivity;
import com.pelvebex.excellentsourcevideo.ui.home.reward.RewardActivity;

import app.base.DialogView;
import app.cast.dialog.ConfirmListener;
import app.cast.dialog.PlayerErrorListener;

public class WelcomeListener implements ConfirmListener, PlayerErrorListener {
    public final HomeActivity homeActivity;

    @Override
    public void onCancel(DialogView dialog) {
        dialog.dismiss();
    }

    @Override
    public void onConfirm(DialogView dialog) {
        // Starts RewardActivity from the held activity; the dialog is not dismissed here.
        this.homeActivity.startActivity(RewardActivity.class);
    }

    @Override
    public void onQqClick(DialogView dialog) {
        // onQqClick acts as cancel, and onSelectClick below acts as confirm.
        onCancel(dialog);
    }

    @Override
    public void onSelectClick(DialogView dialog) {
        onConfirm(dialog);
    }

    public WelcomeListener(HomeActivity activity) {
        this.homeActivity = activity;
    }
}
