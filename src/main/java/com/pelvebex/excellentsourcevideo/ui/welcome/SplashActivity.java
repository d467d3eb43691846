/*
 * Shows a full-screen splash and then either displays an ad or goes straight to the home screen.
 * initData hides the status bar, finds the container and calls checkFirstOpenToday. That method
 * formats the current time with a SimpleDateFormat and compares the result with a value read from
 * DatabaseHelper. A mismatch hands the container to AdHelper.show; a match calls jumpToHome, which
 * starts HomeActivity, finishes this activity and empties the container. Back presses are ignored,
 * so the user cannot leave the splash by pressing Back.
 */
package com.pelvebex.excellentsourcevideo.ui.welcome;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;

import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.common.BaseActivity;
import com.pelvebex.excellentsourcevideo.ui.home.homewelcome.HomeActivity;

import core.StringDecoder;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import app.cache.DatabaseHelper;
import app.util.AdHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SplashActivity extends BaseActivity {
    /**
     * Container that AdHelper.show receives and jumpToHome empties; it must be found in initData
     * before checkFirstOpenToday runs, because both branches use it.
     */
    public FrameLayout splashContainer;

    @Override
    public void initData() {
        ImmersionBar.hideStatusBar(getWindow());
        splashContainer = findViewById(R.id.splash_container);
        //判断是否为今日首次打开
        checkFirstOpenToday();
    }

    @Override
    public ImmersionBar initImmersionBar() {
        //设置共同沉浸式样式
        ImmersionBar bar = super.initImmersionBar();
        // Full screen with the status bar hidden and a transparent navigation bar, in line with
        // the hideStatusBar call in initData.
        bar.fullScreen(true);
        bar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
        bar.transparentNavigationBar();
        return bar;
    }

    public final void jumpToHome() {
        //这里直接跳转到实际主页
        startActivity(HomeActivity.class);
        finish();
        // Runs after finish, detaching any views placed in the container while the splash was
        // shown.
        splashContainer.removeAllViews();
    }

    @SuppressLint("SimpleDateFormat")
    public final void checkFirstOpenToday() {
        SimpleDateFormat time = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        // Only equality matters: compareTo's sign is never checked, so a stored value that sorts
        // either before or after the formatted date leads to the ad path.
        int compare = DatabaseHelper.getInstance(this).queryValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}), "").compareTo(time.format(curDate));
        //当数据库返回值与当前日期不同时认定为今日首次打开
        if (compare != 0)
            new AdHelper().show(this, this, splashContainer);
        else jumpToHome();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public boolean isTitleBarVisible() {
        return false;
    }

    @Override
    public void initListener() {
    }

    /**
     * Overridden without calling super, so Back does nothing while the splash is shown.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onTitleClick(View view) {
        super.onTitleClick(view);
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
    }
}
