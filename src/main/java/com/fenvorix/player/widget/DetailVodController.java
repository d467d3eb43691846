/*
 * Gives the detail player gesture handling with an empty layout of its own. Apart from that
 * layout, its only behaviour is leaving fullscreen on a back press before anything else.
 */
package com.fenvorix.player.widget;

import android.content.Context;

import xyz.doikki.videoplayer.controller.GestureVideoController;

import app.res.LayoutRes;

/**
 * 详情页播放控制器：本身不带按钮，所有控件由 addControlComponent 加入
 */
public class DetailVodController extends GestureVideoController {

    public DetailVodController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.detail_layout_empty_controller;
    }

    @Override
    public boolean onBackPressed() {
        // 全屏时返回先退出全屏
        if (mControlWrapper != null && mControlWrapper.isFullScreen()) {
            return stopFullScreen();
        }
        // Runs when no wrapper is attached yet or the player is not fullscreen.
        return super.onBackPressed();
    }
}
