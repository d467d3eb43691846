package com.pelvebex.excellentsourcevideo.ui.home.reward;

import android.view.View;

import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.common.BaseActivity;

import app.video.core.base.titlebar.ToolbarActions;
import app.video.core.common.action.ClickHelper;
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
        ClickHelper.handleClick(this, v);
    }

    @Override
    public void onRightClick(View view) {
        ToolbarActions.handleRightClick(this, view);
    }

    @Override
    public void onTitleClick(View view) {
        ToolbarActions.handleTitleClick(this, view);
    }

    @Override
    public void initData() {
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
