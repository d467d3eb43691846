/*
 * Shows the reward layout and, in initData, creates an AdHelper that shows an ad on this screen.
 * The activity itself acts as both arguments to showAd. initListener registers nothing, and the
 * remaining overrides only call through to BaseActivity.
 */
package com.pelvebex.excellentsourcevideo.ui.home.reward;

import android.view.View;

import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.common.BaseActivity;

import app.util.AdHelper;

/**
 * desc   : 打赏
 */
public class RewardActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_reward;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
    }

    @Override
    public void onTitleClick(View view) {
        super.onTitleClick(view);
    }

    @Override
    public void initData() {
        // Each initData call creates a new helper, and nothing keeps a reference to it once the
        // method returns.
        AdHelper adHelper = new AdHelper();
        adHelper.showAd(this, this);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
