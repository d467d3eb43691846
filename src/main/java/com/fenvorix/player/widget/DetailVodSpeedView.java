/*
 * A speed picker panel for the video player controller, with six buttons for rates 0.5, 0.75, 1,
 * 1.25, 1.5 and 2. Each button sets a fixed rate on the attached ControlWrapper, highlights itself
 * in the theme color, hides the panel and reports a label and rate to the registered listener. The
 * panel starts hidden and is opened by show(), which hides the other controls first. It closes
 * itself when the controller's controls appear, when the play or player state changes, and after a
 * speed is picked. attach() must run before any click, show() or resetSpeed(), since all three use
 * controlWrapper.
 */
package com.fenvorix.player.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

import app.res.ColorRes;
import app.res.IdRes;
import app.res.LayoutRes;

/**
 * 详情页倍速控制视图
 */
public class DetailVodSpeedView extends FrameLayout implements IControlComponent {
    public TextView speed050View;
    public TextView speed075View;
    public TextView speed100View;
    public TextView speed125View;
    public TextView speed150View;
    public TextView speed200View;

    public ControlWrapper controlWrapper;
    /**
     * While this is null the buttons do nothing at all, not even change the speed.
     */
    public OnSpeedClickListener speedClickListener;

    public DetailVodSpeedView(Context context) {
        super(context);
        init();
    }

    public DetailVodSpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DetailVodSpeedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Starts hidden; only show() makes it visible.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(LayoutRes.detail_layout_speed_view, this, true);

        speed050View = findViewById(IdRes.tv_050);
        speed075View = findViewById(IdRes.tv_075);
        speed100View = findViewById(IdRes.tv_100);
        speed125View = findViewById(IdRes.tv_125);
        speed150View = findViewById(IdRes.tv_150);
        speed200View = findViewById(IdRes.tv_200);

        // Every handler keeps the same order: highlight, apply the rate, notify. The index passed
        // to setChecked is the button's position from 0 to 5, and the label uses two decimals,
        // e.g. 0.75 gives "x0.75".
        speed050View.setOnClickListener(v -> {
            if (speedClickListener != null) {
                setChecked(0);
                controlWrapper.setSpeed(0.5f);
                speedClickListener.onSpeedSelected("x0.50", 0.5f);
            }
        });
        speed075View.setOnClickListener(v -> {
            if (speedClickListener != null) {
                setChecked(1);
                controlWrapper.setSpeed(0.75f);
                speedClickListener.onSpeedSelected("x0.75", 0.75f);
            }
        });

        speed100View.setOnClickListener(v -> {
            if (speedClickListener != null) {
                setChecked(2);
                controlWrapper.setSpeed(1f);
                speedClickListener.onSpeedSelected("x1.00", 1.0f);
            }
        });

        speed125View.setOnClickListener(v -> {
            if (speedClickListener != null) {
                setChecked(3);
                controlWrapper.setSpeed(1.25f);
                speedClickListener.onSpeedSelected("x1.25", 1.25f);
            }
        });

        speed150View.setOnClickListener(v -> {
            if (speedClickListener != null) {
                setChecked(4);
                controlWrapper.setSpeed(1.5f);
                speedClickListener.onSpeedSelected("x1.50", 1.5f);
            }
        });

        speed200View.setOnClickListener(v -> {
            if (speedClickListener != null) {
                setChecked(5);
                controlWrapper.setSpeed(2f);
                speedClickListener.onSpeedSelected("x2.00", 2.0f);
            }
        });
    }

    /**
     * Colors the button at index (0 is 0.5x, 5 is 2x) with the primary color and resets the others
     * to white; an index outside 0..5 leaves all white. It also hides the panel, so choosing a
     * speed closes it.
     */
    private void setChecked(int index) {
        int themeColor = getResources().getColor(ColorRes.colorPrimary);
        speed050View.setTextColor(index == 0 ? themeColor : Color.WHITE);
        speed075View.setTextColor(index == 1 ? themeColor : Color.WHITE);
        speed100View.setTextColor(index == 2 ? themeColor : Color.WHITE);
        speed125View.setTextColor(index == 3 ? themeColor : Color.WHITE);
        speed150View.setTextColor(index == 4 ? themeColor : Color.WHITE);
        speed200View.setTextColor(index == 5 ? themeColor : Color.WHITE);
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
        // When the controller shows its own controls, the speed panel closes so the two never
        // overlap; hiding the controls leaves the panel as it is.
        if (isVisible) {
            setVisibility(GONE);
        }
    }

    /**
     * 恢复默认播放速度
     */
    public void resetSpeed() {
        // Goes back to 1x and highlights the x1.00 button without notifying the listener;
        // setChecked also hides the panel.
        controlWrapper.setSpeed(1f);
        setChecked(2);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Any playback state change closes the panel.
        setVisibility(GONE);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        setVisibility(GONE);
    }

    @Override
    public void setProgress(int duration, int position) {
        // do nothing
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // do nothing
    }

    public void show() {
        // The controls are hidden first so only the speed list is on screen; bringToFront raises
        // this view above its siblings.
        controlWrapper.hide();
        setVisibility(VISIBLE);
        bringToFront();
    }

    public interface OnSpeedClickListener {
        /**
         * speedText is the display label such as "x1.25"; speed is the rate already applied to the
         * player.
         */
        void onSpeedSelected(String speedText, float speed);
    }

    public void setOnSpeedClickListener(OnSpeedClickListener listener) {
        this.speedClickListener = listener;
    }
}
