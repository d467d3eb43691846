/*
 * A title bar for the player controller that shows the title, the system time and the battery
 * level. In full screen it adds an extra row with episode, size and speed buttons. The controller
 * drives it through the IControlComponent callbacks: it appears and disappears with the controls
 * and hides on lock and on error, idle, preparing, prepared, completed and aborted states. It also
 * switches its layout between full screen and portrait, and showTitlePortrait decides whether it
 * shows at all outside full screen. A battery broadcast receiver is registered only while the view
 * is attached to a window. attach() must be called before any callback that reads controlWrapper.
 */
package com.fenvorix.player.widget;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

import app.res.IdRes;
import app.res.LayoutRes;

/**
 * 播放器标题栏
 */
public class DetailVodTitleView extends FrameLayout implements IControlComponent {

    public Space spacer;
    public TextView titleView, episodeView, sizeView, speedView, timeView;
    public ImageView backButton;
    public LinearLayout extraLayout;
    public LinearLayout titleContainer;

    public ControlWrapper controlWrapper;
    /**
     * When true the bar also shows outside full screen, with the spacer instead of the extra row;
     * when false it appears only in full screen.
     */
    public boolean showTitlePortrait = true;
    public BatteryReceiver batteryReceiver;

    public DetailVodTitleView(Context context) {
        super(context);
        init();
    }

    public DetailVodTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DetailVodTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(LayoutRes.detail_layout_title_view, this, true);
        spacer = findViewById(IdRes.space);
        extraLayout = findViewById(IdRes.ll_extra_layout);
        titleContainer = findViewById(IdRes.title_container);
        backButton = findViewById(IdRes.back);

        // In full screen, back clears the forced orientation and leaves full screen; otherwise it
        // closes the host activity. If no activity is found in the context chain, the click does
        // nothing.
        backButton.setOnClickListener(v -> {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            if (activity != null) {
                if (controlWrapper.isFullScreen()) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                    controlWrapper.stopFullScreen();
                } else {
                    activity.finish();
                }
            }
        });

        titleView = findViewById(IdRes.title);
        timeView = findViewById(IdRes.sys_time);
        sizeView = findViewById(IdRes.tv_size);
        speedView = findViewById(IdRes.tv_speed);
        episodeView = findViewById(IdRes.tv_episode);

        ImageView batteryView = findViewById(IdRes.iv_battery);
        batteryReceiver = new BatteryReceiver(batteryView);

        // init runs from the constructor, before any setter, so the flag is still true here and
        // the view starts in the portrait layout. Unlike setShowTitlePortrait, this does not touch
        // the back button.
        if (showTitlePortrait) {
            spacer.setVisibility(VISIBLE);
            extraLayout.setVisibility(GONE);
        }
    }

    public TextView getEpisodeButton() { return episodeView; }

    public TextView getSizeButton() { return sizeView; }

    public TextView getSpeedButton() { return speedView; }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the current level arrives as soon as
        // the receiver is registered, not only on the next change.
        getContext().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Each detach must follow an attach, because unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        getContext().unregisterReceiver(batteryReceiver);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Outside full screen with the portrait title turned off, the bar ignores the visibility
        // of the controls entirely.
        if (!controlWrapper.isFullScreen() && !showTitlePortrait) return;
        if (isVisible) {
            // The GONE and VISIBLE checks keep the animation from replaying when the bar is
            // already in the target state; the clock text is refreshed each time the bar appears.
            if (getVisibility() == GONE) {
                timeView.setText(PlayerUtils.getCurrentSystemTime());
                setVisibility(VISIBLE);
                if (anim != null) startAnimation(anim);
            }
        } else {
            if (getVisibility() == VISIBLE) {
                setVisibility(GONE);
                if (anim != null) {
                    startAnimation(anim);
                }
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // States not listed here, such as playing or paused, leave visibility unchanged, so
        // onVisibilityChanged decides it then.
        switch (playState) {
            case VideoView.STATE_ERROR:
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_PLAYBACK_COMPLETED:
            case VideoView.STATE_START_ABORT:
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // In full screen the bar is shown only if the controls are showing at that moment, but the
        // extra row and the selected title are set either way.
        if (playerState == VideoView.PLAYER_FULL_SCREEN) {
            if (controlWrapper.isShowing()) {
                setVisibility(VISIBLE);
                timeView.setText(PlayerUtils.getCurrentSystemTime());
            }
            spacer.setVisibility(GONE);
            extraLayout.setVisibility(VISIBLE);
            titleView.setSelected(true);
        } else if (showTitlePortrait) {
            if (controlWrapper.isShowing()) setVisibility(VISIBLE);
            extraLayout.setVisibility(GONE);
            spacer.setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
            titleView.setSelected(false);
        }

        Activity activity = PlayerUtils.scanForActivity(getContext());
        // On screens with a cutout, the title content is padded away from the notch: no padding in
        // portrait, left padding in landscape and right padding in reverse landscape. For example,
        // a cutout height of 80 gives a left padding of 80 in landscape. Other requested
        // orientations, such as unspecified, keep the previous padding.
        if (activity != null && controlWrapper.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = controlWrapper.getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                titleContainer.setPadding(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                titleContainer.setPadding(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                titleContainer.setPadding(0, 0, cutoutHeight, 0);
            }
        }
    }

    @Override
    public void setProgress(int duration, int position) {
        // do nothing
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Unlocking shows the bar unconditionally, even outside full screen when showTitlePortrait
        // is false.
        if (isLocked) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * The layout change applies at once, but whether the bar itself is visible waits for the next
     * controller callback. The back button is hidden in portrait mode and shown otherwise.
     */
    public void setShowTitlePortrait(boolean showTitlePortrait) {
        this.showTitlePortrait = showTitlePortrait;
        if (showTitlePortrait) {
            spacer.setVisibility(VISIBLE);
            extraLayout.setVisibility(GONE);
            backButton.setVisibility(GONE);
        } else {
            spacer.setVisibility(GONE);
            extraLayout.setVisibility(VISIBLE);
            backButton.setVisibility(VISIBLE);
        }
    }

    // 电池状态接受者，监听电量变化
    public static class BatteryReceiver extends BroadcastReceiver {
        /**
         * The icon whose drawable level follows the charge.
         */
        public ImageView pow;

        public BatteryReceiver(ImageView pow) {
            this.pow = pow;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            // Broadcasts without extras are ignored and leave the icon as it was.
            if (extras == null) return;
            int level = extras.getInt("level");
            int scale = extras.getInt("scale");
            // The raw level is scaled to a percentage, e.g. level 45 with scale 50 gives 90, which
            // becomes the drawable level.
            int percentage = level * 100 / scale;
            pow.getDrawable().setLevel(percentage);
        }
    }

}
