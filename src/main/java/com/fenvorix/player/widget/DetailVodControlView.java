/*
 * Draws the detail player's bottom bar: play/pause, an optional next-episode button, a seek bar,
 * the times and a fullscreen toggle. A thin bottom progress line stands in for the bar while the
 * controls are hidden. The controller drives the view through play-state, player-state, visibility
 * and periodic setProgress calls, and the view answers with wrapper calls to seek, toggle play and
 * go fullscreen. The dragging flag links the seek-bar callbacks to setProgress, so periodic
 * updates do not move the thumb under the user's finger. attach() must run before any play state
 * or click, because those paths use the wrapper.
 */
package com.fenvorix.player.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

import app.res.IdRes;
import app.res.LayoutRes;

/**
 * 详情页底部控制栏：播放/暂停、下一集、进度、全屏
 */
public class DetailVodControlView extends FrameLayout implements IControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public ControlWrapper controlWrapper;
    public ImageView fullScreenButton;
    public ImageView playButton;
    public ImageView nextButton;
    public LinearLayout bottomContainer;
    public SeekBar seekBar;
    public ProgressBar bottomProgress;
    public TextView totalTime;
    public TextView currTime;
    /**
     * True from the first touch on the seek bar until its release; setProgress skips every update
     * in between.
     */
    public boolean dragging;
    /** 是否显示下一集按钮 */
    public boolean nextVisible;
    public OnNextClickListener nextListener;

    public DetailVodControlView(Context context) {
        super(context);
        // Stays hidden until the first playing state.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(LayoutRes.detail_layout_vod_control_view, this, true);
        fullScreenButton = findViewById(IdRes.fullscreen);
        bottomContainer = findViewById(IdRes.bottom_container);
        seekBar = findViewById(IdRes.seekBar);
        totalTime = findViewById(IdRes.total_time);
        currTime = findViewById(IdRes.curr_time);
        playButton = findViewById(IdRes.iv_play);
        bottomProgress = findViewById(IdRes.bottom_progress);
        nextButton = findViewById(IdRes.iv_next);
        fullScreenButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        // Applies the default nextVisible of false, so the next button starts hidden.
        update();
    }

    public interface OnNextClickListener {
        void onNext();
    }

    /**
     * 设置下一集按钮是否显示及其点击
     */
    public void setNextListener(boolean visible, OnNextClickListener listener) {
        nextListener = listener;
        setNextVisible(visible);
        // setNextVisible only stores the flag and update() is what changes the button, so callers
        // of setNextVisible need to call update() as well.
        update();
    }

    public void setNextVisible(boolean visible) {
        nextVisible = visible;
    }

    /**
     * 按当前设置刷新下一集按钮
     */
    public void update() {
        nextButton.setVisibility(nextVisible ? VISIBLE : GONE);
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
        // The bar and the thin line exclude each other: shown controls hide the line, and hidden
        // controls reveal it.
        bottomContainer.setVisibility(isVisible ? VISIBLE : GONE);
        bottomProgress.setVisibility(isVisible ? GONE : VISIBLE);
        // Only the bar is animated; the thin line switches at once.
        if (anim != null) {
            bottomContainer.startAnimation(anim);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
            // Idle and completion also reset both progress values to zero, so the next video
            // starts from an empty bar.
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(GONE);
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                bottomProgress.setProgress(0);
                bottomProgress.setSecondaryProgress(0);
                break;
            case VideoView.STATE_START_ABORT:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_ERROR:
                setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                playButton.setSelected(true);
                // Matches the bar and thin line to the wrapper's current showing state before the
                // view appears, then starts the periodic setProgress calls.
                onVisibilityChanged(controlWrapper.isShowing(), null);
                setVisibility(VISIBLE);
                controlWrapper.startProgress();
                break;
            case VideoView.STATE_PAUSED:
                playButton.setSelected(false);
                break;
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
                // While buffering, the button follows the player's actual playing state rather
                // than a fixed value.
                playButton.setSelected(controlWrapper.isPlaying());
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        fullScreenButton.setSelected(playerState == VideoView.PLAYER_FULL_SCREEN);
    }

    @Override
    public void setProgress(int duration, int position) {
        if (dragging) {
            return;
        }
        if (duration > 0) {
            seekBar.setEnabled(true);
            // Multiplying by 1.0 makes the division floating point; integer division would give 0
            // for any position below the duration. For example, position 30000 with duration
            // 120000 and a max of 1000 gives 250.
            int pos = (int) (position * 1.0 / duration * seekBar.getMax());
            seekBar.setProgress(pos);
            bottomProgress.setProgress(pos);
        } else {
            // A zero or negative duration disables seeking and leaves the bar where it was.
            seekBar.setEnabled(false);
        }
        int percent = controlWrapper.getBufferedPercentage();
        // The buffered percent is scaled by 10 to match a bar max of 1000, and 95 or more fills
        // the bar. For example, 40 gives 400, while 97 gives the max.
        int secondary = percent >= 95 ? seekBar.getMax() : percent * 10;
        seekBar.setSecondaryProgress(secondary);
        bottomProgress.setSecondaryProgress(secondary);
        totalTime.setText(PlayerUtils.stringForTime(duration));
        currTime.setText(PlayerUtils.stringForTime(position));
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the bar and shows the thin line; unlocking brings the bar back.
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == IdRes.fullscreen) {
            controlWrapper.toggleFullScreen(PlayerUtils.scanForActivity(getContext()));
        } else if (id == IdRes.iv_play) {
            controlWrapper.togglePlay();
        } else if (id == IdRes.iv_next && nextListener != null) {
            nextListener.onNext();
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (fromUser) {
            // getDuration returns a long, so the product is computed as a long. For example,
            // duration 600000, progress 500 and max 1000 give 300000. This only updates the time
            // text; the player seeks on release.
            long position = controlWrapper.getDuration() * progress / seekBar.getMax();
            currTime.setText(PlayerUtils.stringForTime((int) position));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        dragging = true;
        // Stops progress updates and auto-hide so the bar neither moves nor fades while it is
        // dragged.
        controlWrapper.stopProgress();
        controlWrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        // Seeks once on release, using the same scaling as onProgressChanged. dragging is cleared
        // before periodic updates resume, so the first update is not skipped.
        controlWrapper.seekTo(controlWrapper.getDuration() * bar.getProgress() / seekBar.getMax());
        dragging = false;
        controlWrapper.startProgress();
        controlWrapper.startFadeOut();
    }
}
