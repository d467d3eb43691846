package home.welcome;

import com.pelvebex.excellentsourcevideo.ui.home.homewelcome.HomeActivity;
import com.pelvebex.excellentsourcevideo.ui.home.reward.RewardActivity;

import app.base.DialogView;
import app.cast.dialog.ConfirmListener;

public class WelcomeListener implements ConfirmListener {
    public final HomeActivity homeActivity;

    @Override
    public void onCancel(DialogView dialog) {
        dialog.dismiss();
    }

    @Override
    public void onConfirm(DialogView dialog) {
        this.homeActivity.startActivity(RewardActivity.class);
    }

    public WelcomeListener(HomeActivity activity) {
        this.homeActivity = activity;
    }
}
