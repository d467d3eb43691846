/*
 * Shows the centre hint while the gesture controller reports a slide. onStartSlide hides the other
 * controls and reveals the hint box. The three change callbacks then fill in the icon, text and
 * bar, and onStopSlide hides the box again. attach() must run before any slide callback, because
 * onStartSlide calls the wrapper.
 */
package com.fenvorix.player.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IGestureComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

import app.res.DrawableRes;
import app.res.IdRes;
import app.res.LayoutRes;

/**
 * 详情页手势视图：滑动调节进度、亮度、音量时的提示
 */
public class DetailGestureView extends FrameLayout implements IGestureComponent {

    public ControlWrapper controlWrapper;
    public View centerContainer;
    public ImageView iconView;
    public ProgressBar percentBar;
    public TextView percentText;

    public DetailGestureView(Context context) {
        super(context);
        // Starts hidden; onPlayStateChanged decides when the view may appear.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(LayoutRes.detail_layout_gesture_control_view, this, true);
        centerContainer = findViewById(IdRes.center_container);
        iconView = findViewById(IdRes.iv_icon);
        percentBar = findViewById(IdRes.pro_percent);
        percentText = findViewById(IdRes.tv_percent);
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
    public void onStartSlide() {
        // Hides the wrapper's other controls so only the hint shows during the slide.
        controlWrapper.hide();
        centerContainer.setVisibility(VISIBLE);
    }

    @Override
    public void onStopSlide() {
        centerContainer.setVisibility(GONE);
    }

    @Override
    public void onPositionChange(int slidePosition, int currentPosition, int duration) {
        // Seeking shows only the icon and the time text. showPercent turns the bar back on for
        // brightness and volume.
        percentBar.setVisibility(GONE);
        // Equal positions count as rewind, because only a strictly larger slide position picks the
        // forward icon.
        iconView.setImageResource(slidePosition > currentPosition
                ? DrawableRes.dkplayer_ic_action_fast_forward : DrawableRes.dkplayer_ic_action_fast_rewind);
        // Shows the target position over the total length, not the current position.
        percentText.setText(String.format("%s/%s", PlayerUtils.stringForTime(slidePosition), PlayerUtils.stringForTime(duration)));
    }

    @Override
    public void onBrightnessChange(int percent) {
        showPercent(DrawableRes.dkplayer_ic_action_brightness, percent);
    }

    @Override
    public void onVolumeChange(int percent) {
        // A percent of zero or below picks the muted icon; any positive value picks the volume-up
        // icon.
        showPercent(percent <= 0 ? DrawableRes.dkplayer_ic_action_volume_off : DrawableRes.dkplayer_ic_action_volume_up, percent);
    }

    private void showPercent(int icon, int percent) {
        // Re-shows the bar that onPositionChange hides, then drives both text and bar from the
        // same percent.
        percentBar.setVisibility(VISIBLE);
        iconView.setImageResource(icon);
        percentText.setText(percent + "%");
        percentBar.setProgress(percent);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // 只在播放、暂停、缓冲时可用
        boolean usable = playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_PAUSED
                || playState == VideoView.STATE_BUFFERING || playState == VideoView.STATE_BUFFERED;
        // Outside these states the whole view is gone, so no hint appears before playback or after
        // an error.
        setVisibility(usable ? VISIBLE : GONE);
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
