/*
 * Adds title bar, status bar, loading dialog and event bus handling on top of the base activity.
 * initLayout, run from onCreate, binds views with ButterKnife once the content view is set, wires
 * the TitleBar listener, applies status bar styling, and registers for events when
 * isEventBusEnabled returns true. showLoading and dismissLoading share a counter, so nested loads
 * keep one dialog open until the last finishes. onDestroy dismisses the dialog and unregisters
 * from the event bus. Launches and finish add slide animations.
 */
package com.pelvebex.excellentsourcevideo.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.base.SuperBaseActivity;
import com.pelvebex.excellentsourcevideo.model.MessageEvent;

import app.base.DialogView;
import g.app.lib.dialog.LoadingDialogBuilder;
import app.util.EventBusHelper;
import g.app.lib.ui.action.TitleBarAction;
import g.app.lib.ui.action.TitleBarVisibleAction;
import g.app.lib.ui.action.TitleTextAction;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends SuperBaseActivity implements TitleTextAction, TitleBarAction, TitleBarVisibleAction {

    /**
     * Created by the first showLoading call and reused afterwards; set to null in onDestroy.
     */
    public DialogView loadingDialog;
    public ImmersionBar immersionBar;
    public TitleBar titleBar;
    /**
     * Number of showLoading calls not yet matched by dismissLoading; it never goes below zero.
     */
    public int loadingCount;

    @Override
    public void initLayout() {
        super.initLayout();
        // getTitleBar also fills the titleBar field that initTitleBar reads, so this has to run
        // before initTitleBar.
        if (getTitleBar() != null) {
            getTitleBar().setOnTitleBarListener(this);
        }
        // Binding needs the content view that super.initLayout has just set.
        ButterKnife.bind(this);
        initTitleBar();
        registerEventBus();
    }

    public ImmersionBar initImmersionBar() {
        immersionBar = ImmersionBar.with(this);
        // Dark status bar icons are requested when isTransparentStatusBar returns true, which is
        // the default.
        immersionBar.statusBarDarkFont(isTransparentStatusBar());
        return immersionBar;
    }

    public ImmersionBar getImmersionBar() {
        return immersionBar;
    }

    public TitleBar getTitleBar() {
        // A null lookup result leaves the field null, so the search is repeated on the next call.
        if (titleBar == null) {
            titleBar = findTitleBar(getContentView());
        }
        return titleBar;
    }

    public void dismissLoading() {
        // Only the last outstanding load closes the dialog: two showLoading calls give a count of
        // 2, the first dismissLoading drops it to 1 with the dialog still shown, and the second
        // closes it and reaches 0.
        if (loadingCount == 1) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
        // Calls made at zero change nothing, so the counter cannot go negative.
        if (loadingCount > 0) {
            loadingCount--;
        }
    }

    public final void registerEventBus() {
        if (isEventBusEnabled()) {
            EventBusHelper.register(this);
        }
    }

    public void initTitleBar() {
        // initImmersionBar builds and stores the ImmersionBar, and init applies it to the window.
        if (isImmersionEnabled()) {
            initImmersionBar().init();
        }
        if (titleBar != null) {
            // Applies only when a title bar was found in the content view.
            ImmersionBar.setTitleBar(this, titleBar);
        }
    }

    public boolean isLoadingShowing() {
        return loadingDialog != null && loadingDialog.isShowing();
    }

    public void showLoading() {
        if (loadingDialog == null) {
            LoadingDialogBuilder builder = new LoadingDialogBuilder(this);
            // Not cancelable, so the dialog stays up until the counter reaches its matching
            // dismissLoading.
            builder.setCancelable(false);
            loadingDialog = builder.create();
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // Counted on every call, even when the dialog was already showing.
        loadingCount++;
    }

    @Override
    public void finish() {
        // The exit animation is set after super.finish, which has already hidden the keyboard.
        super.finish();
        // Exit animation 退出动画
        overridePendingTransition(R.anim.activity_left_in, R.anim.activity_left_out);
    }

    @Override
    public void onDestroy() {
        if (isLoadingShowing()) {
            loadingDialog.dismiss();
        }
        // Uses the same flag as registerEventBus, so registration and unregistration pair up only
        // if the flag does not change over the activity's life.
        if (isEventBusEnabled()) {
            EventBusHelper.unregister(this);
        }
        loadingDialog = null;
        super.onDestroy();
    }

    /**
     * MessageEvent posts arrive on the main thread once registerEventBus has registered this
     * activity, and are forwarded to onEventMessage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome( MessageEvent event) {
        if (event != null) {
            onEventMessage(event);
        }
    }

    @Override
    public void onLeftClick( View view) {
        onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Being sticky, the last posted sticky MessageEvent is also delivered at registration, then
     * forwarded to onStickyEventMessage.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome( MessageEvent event) {
        if (event != null) {
            onStickyEventMessage(event);
        }
    }

    @Override
    public void setTitle(int id) {
        // Resolves the string resource and goes through setTitle(CharSequence), so the TitleBar
        // text changes too.
        setTitle(getString(id));
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
        // turn on animation 开启动画
        overridePendingTransition(R.anim.activity_right_in, R.anim.activity_right_out);
    }

    /**
     * Off by default; a subclass that handles events in onEventMessage has to return true here to
     * be registered.
     */
    public boolean isEventBusEnabled() {
        return false;
    }

    /** Read by App's swipe-back filter: true lets the page close with a swipe. */
    public boolean isSwipeBackEnabled() {
        return true;
    }

    /**
     * Return false to skip the status bar styling in initTitleBar.
     */
    public boolean isImmersionEnabled() {
        return true;
    }

    public void onEventMessage(MessageEvent event) {
    }

    public void onStickyEventMessage(MessageEvent event) {
    }

    @Override
    public TitleBar findTitleBar(ViewGroup parent) {
        return TitleBarAction.super.findTitleBar(parent);
    }

    @Override
    public boolean isTitleBarVisible() {
        return TitleBarVisibleAction.super.isTitleBarVisible();
    }

    public boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    public void onClick( View v) {
        super.onClick(v);
    }

    @Override
    public void onRightClick( View view) {
        TitleBarAction.super.onRightClick(view);
    }

    @Override
    public void onTitleClick( View view) {
        TitleBarAction.super.onTitleClick(view);
    }

    @Override
    public void setTitle( CharSequence title) {
        super.setTitle(title);
        // The window title always changes; the TitleBar only once getTitleBar has found it.
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    @Override
    public void toast(CharSequence text) {
        TitleTextAction.super.toast(text);
    }

    @Override
    public void toast(int resId) {
        TitleTextAction.super.toast(resId);
    }
}
