/*
 * Covers the player with a cover image, a start button, a loading spinner or a mobile-network
 * warning, chosen by the play state the controller reports. Tapping start begins playback through
 * the attached wrapper. The warning's button first allows mobile-network playback through the
 * shared VideoViewManager, then starts playback. Once hide() has run, the hidden flag turns every
 * later state change into a no-op, so this instance never shows again.
 */
package com.fenvorix.player.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

import app.res.IdRes;
import app.res.LayoutRes;

/**
 * 详情页准备/加载视图：封面、加载动画、移动网络提示
 */
public class DetailLoadingView extends FrameLayout implements IControlComponent {

    public ControlWrapper controlWrapper;
    public ImageView thumbView;
    public View startPlayView;
    public View loadingView;
    public View netWarningLayout;
    /** hide() 之后不再显示 */
    public boolean hidden;

    public DetailLoadingView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(LayoutRes.detail_layout_loading_view, this, true);
        thumbView = findViewById(IdRes.thumb);
        startPlayView = findViewById(IdRes.start_play);
        loadingView = findViewById(IdRes.loading);
        netWarningLayout = findViewById(IdRes.net_warning_layout);
        // Both click handlers use controlWrapper, so attach() must run before the user can tap.
        findViewById(IdRes.status_btn).setOnClickListener(v -> {
            netWarningLayout.setVisibility(GONE);
            // Set before start() so that the new attempt sees the permission.
            VideoViewManager.instance().setPlayOnMobileNetwork(true);
            controlWrapper.start();
        });
        startPlayView.setOnClickListener(v -> controlWrapper.start());
    }

    /**
     * 隐藏加载视图，之后的播放状态也不再显示
     */
    public void hide() {
        hidden = true;
        setVisibility(GONE);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (hidden) {
            return;
        }
        switch (playState) {
            case VideoView.STATE_PREPARING:
                // bringToFront keeps the spinner above the other components added to the same
                // controller.
                bringToFront();
                setVisibility(VISIBLE);
                startPlayView.setVisibility(GONE);
                netWarningLayout.setVisibility(GONE);
                loadingView.setVisibility(VISIBLE);
                break;
            // Idle shows the cover and the start button. Only this case changes the thumbnail, so
            // in other states it keeps whatever visibility it last had.
            case VideoView.STATE_IDLE:
                bringToFront();
                setVisibility(VISIBLE);
                loadingView.setVisibility(GONE);
                netWarningLayout.setVisibility(GONE);
                startPlayView.setVisibility(VISIBLE);
                thumbView.setVisibility(VISIBLE);
                break;
            // Only the warning is raised above its siblings. The spinner and start button keep the
            // visibility they already had.
            case VideoView.STATE_START_ABORT:
                setVisibility(VISIBLE);
                netWarningLayout.setVisibility(VISIBLE);
                netWarningLayout.bringToFront();
                break;
            // Any other state, such as playing, hides the whole view.
            default:
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
