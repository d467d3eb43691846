/*
 * Provides a panel of six text options that sets the video view's screen scale type and reports a
 * label for the choice. Each constructor inflates the same layout, finds the six options and gives
 * each a click handler. A click changes nothing unless a listener has been set through
 * setOnScaleClickListener. With a listener set, the click recolours the options, hides the panel,
 * passes one of VideoView's scale constants to the ControlWrapper and then sends a fixed label to
 * the listener. The panel starts hidden, is shown only by show(), and hides itself whenever the
 * controller reports it became visible or the play or player state changes.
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
import xyz.doikki.videoplayer.player.VideoView;

import app.res.ColorRes;
import app.res.IdRes;
import app.res.LayoutRes;

/**
 * Acts as a control component of the player, so the player hands it a ControlWrapper through
 * attach and sends it state changes through the other callbacks.
 */
public class DetailVodScaleView extends FrameLayout implements IControlComponent {
    public TextView textAuto;
    public TextView textFill;
    public TextView textOriginal;
    public TextView textCrop;
    public TextView text16By9;
    public TextView text4By3;
    /**
     * Set only by attach; the click handlers and show() call it with no null check, so attach must
     * run before the panel is shown or clicked.
     */
    public ControlWrapper controlWrapper;
    /**
     * Gates every option: while it is null, clicks do nothing at all, not even change the scale.
     */
    public ScaleSelectListener scaleSelectListener;

    /**
     * Code-only constructor; it repeats the same setup as the two constructors that take
     * attributes.
     */
    public DetailVodScaleView(Context context) {
        super(context);

        // Hidden from the start, so the panel appears only when show() is called.
        setVisibility(GONE);
        // Attaches the inflated options to this FrameLayout, so the findViewById calls below can
        // look them up inside this view.
        LayoutInflater.from(getContext()).inflate(LayoutRes.detail_layout_scale_view, this, true);
        textAuto = findViewById(IdRes.tv_auto);
        textFill = findViewById(IdRes.tv_fill);
        textOriginal = findViewById(IdRes.tv_original);
        textCrop = findViewById(IdRes.tv_crop);
        text16By9 = findViewById(IdRes.tv_16_9);
        text4By3 = findViewById(IdRes.tv_4_3);

        // Position 0 in setChecked; each handler below follows the same order: recolour and hide,
        // apply the scale, then notify the listener.
        textAuto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scaleSelectListener != null) {
                    // Runs first so the highlight and the hidden state are already in place when
                    // the listener receives the label.
                    setChecked(0);
                    // Picks the default scale type; the other handlers pass match-parent,
                    // original, centre-crop, 16:9 and 4:3 for positions 1 to 5.
                    controlWrapper.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
                    // The label is a fixed string per option, not read from the clicked TextView.
                    scaleSelectListener.onScaleSelected("\u81EA\u52A8\u9002\u5E94");
                }
            }
        });

        textFill.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scaleSelectListener != null) {
                    setChecked(1);
                    controlWrapper.setScreenScaleType(VideoView.SCREEN_SCALE_MATCH_PARENT);
                    scaleSelectListener.onScaleSelected("\u586B\u5145\u5C4F\u5E55");
                }
            }
        });

        textOriginal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scaleSelectListener != null) {
                    setChecked(2);
                    controlWrapper.setScreenScaleType(VideoView.SCREEN_SCALE_ORIGINAL);
                    scaleSelectListener.onScaleSelected("\u539F\u59CB\u5C3A\u5BF8");
                }
            }
        });

        textCrop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scaleSelectListener != null) {
                    setChecked(3);
                    controlWrapper.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
                    scaleSelectListener.onScaleSelected("\u5C45\u4E2D\u88C1\u526A");
                }
            }
        });

        text16By9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scaleSelectListener != null) {
                    setChecked(4);
                    controlWrapper.setScreenScaleType(VideoView.SCREEN_SCALE_16_9);
                    scaleSelectListener.onScaleSelected("16 : 9");
                }
            }
        });

        text4By3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scaleSelectListener != null) {
                    setChecked(5);
                    controlWrapper.setScreenScaleType(VideoView.SCREEN_SCALE_4_3);
                    scaleSelectListener.onScaleSelected("4 : 3");
                }
            }
        });

    }

    /**
     * Highlights only the option at the given index, 0 to 5 in the order auto, fill, original,
     * crop, 16:9, 4:3, and sets the other five to white. For position 3 only textCrop gets the
     * primary colour. An index outside 0 to 5 turns all six white. It also hides the panel, so
     * choosing any option closes it.
     */
    private void setChecked(int position) {
        // Reads the colour on each call rather than caching it.
        final int colorPrimary = getResources().getColor(ColorRes.colorPrimary);
        textAuto.setTextColor(position == 0 ? colorPrimary : Color.WHITE);
        textFill.setTextColor(position == 1 ? colorPrimary : Color.WHITE);
        textOriginal.setTextColor(position == 2 ? colorPrimary : Color.WHITE);
        textCrop.setTextColor(position == 3 ? colorPrimary : Color.WHITE);
        text16By9.setTextColor(position == 4 ? colorPrimary : Color.WHITE);
        text4By3.setTextColor(position == 5 ? colorPrimary : Color.WHITE);
        // Closing here means no click handler has to hide the panel on its own.
        setVisibility(GONE);
    }

    /**
     * Layout-inflation constructor; the setup is the same as in the code-only constructor.
     */
    public DetailVodScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(LayoutRes.detail_layout_scale_view, this, true);
        textAuto = findViewById(IdRes.tv_auto);
        textFill = findViewById(IdRes.tv_fill);
        textOriginal = findViewById(IdRes.tv_original);
        textCrop = findViewById(IdRes.tv_crop);
        text16By9 = findViewById(IdRes.tv_16_9);
        text4By3 = findViewById(IdRes.tv_4_3);

        textAuto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scaleSelectListener != null) {
                    setChecked(0);
                    controlWrapper.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
                    scaleSelectListener.onScaleSelected("\u81EA\u52A8\u9002\u5E94");
                }
            }
        });

        textFill.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scaleSelectListener != null) {
                    setChecked(1);
                    controlWrapper.setScreenScaleType(VideoView.SCREEN_SCALE_MATCH_PARENT);
                    scaleSelectListener.onScaleSelected("\u586B\u5145\u5C4F\u5E55");
                }
            }
        });

        textOriginal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scaleSelectListener != null) {
                    setChecked(2);
                    controlWrapper.setScreenScaleType(VideoView.SCREEN_SCALE_ORIGINAL);
                    scaleSelectListener.onScaleSelected("\u539F\u59CB\u5C3A\u5BF8");
                }
            }
        });

        textCrop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scaleSelectListener != null) {
                    setChecked(3);
                    controlWrapper.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
                    scaleSelectListener.onScaleSelected("\u5C45\u4E2D\u88C1\u526A");
                }
            }
        });

        text16By9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scaleSelectListener != null) {
                    setChecked(4);
                    controlWrapper.setScreenScaleType(VideoView.SCREEN_SCALE_16_9);
                    scaleSelectListener.onScaleSelected("16 : 9");
                }
            }
        });

        text4By3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scaleSelectListener != null) {
                    setChecked(5);
                    controlWrapper.setScreenScaleType(VideoView.SCREEN_SCALE_4_3);
                    scaleSelectListener.onScaleSelected("4 : 3");
                }
            }
        });

    }

    /**
     * Constructor with a default style attribute; the setup is again the same as the other two.
     */
    public DetailVodScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(LayoutRes.detail_layout_scale_view, this, true);
        textAuto = findViewById(IdRes.tv_auto);
        textFill = findViewById(IdRes.tv_fill);
        textOriginal = findViewById(IdRes.tv_original);
        textCrop = findViewById(IdRes.tv_crop);
        text16By9 = findViewById(IdRes.tv_16_9);
        text4By3 = findViewById(IdRes.tv_4_3);

        textAuto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scaleSelectListener != null) {
                    setChecked(0);
                    controlWrapper.setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT);
                    scaleSelectListener.onScaleSelected("\u81EA\u52A8\u9002\u5E94");
                }
            }
        });

        textFill.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scaleSelectListener != null) {
                    setChecked(1);
                    controlWrapper.setScreenScaleType(VideoView.SCREEN_SCALE_MATCH_PARENT);
                    scaleSelectListener.onScaleSelected("\u586B\u5145\u5C4F\u5E55");
                }
            }
        });

        textOriginal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scaleSelectListener != null) {
                    setChecked(2);
                    controlWrapper.setScreenScaleType(VideoView.SCREEN_SCALE_ORIGINAL);
                    scaleSelectListener.onScaleSelected("\u539F\u59CB\u5C3A\u5BF8");
                }
            }
        });

        textCrop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scaleSelectListener != null) {
                    setChecked(3);
                    controlWrapper.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
                    scaleSelectListener.onScaleSelected("\u5C45\u4E2D\u88C1\u526A");
                }
            }
        });

        text16By9.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scaleSelectListener != null) {
                    setChecked(4);
                    controlWrapper.setScreenScaleType(VideoView.SCREEN_SCALE_16_9);
                    scaleSelectListener.onScaleSelected("16 : 9");
                }
            }
        });

        text4By3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scaleSelectListener != null) {
                    setChecked(5);
                    controlWrapper.setScreenScaleType(VideoView.SCREEN_SCALE_4_3);
                    scaleSelectListener.onScaleSelected("4 : 3");
                }
            }
        });

    }

    /**
     * Keeps the player's wrapper so clicks and show() can reach the video view and the controller.
     */
    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    /**
     * Returns the panel itself as the view the player places in its control layer.
     */
    @Override
    public View getView() {
        return this;
    }

    /**
     * Hides the panel when the controller reports itself visible, so the panel and the controller
     * are not shown together; a report of the controller hiding leaves the panel as it is.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (isVisible) {
            setVisibility(GONE);
        }
    }

    /**
     * Closes the panel on every play-state change, whatever the new state.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(GONE);
    }

    /**
     * Closes the panel on every player-state change as well.
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
        setVisibility(GONE);
    }

    /**
     * Left empty because the panel shows no playback progress.
     */
    @Override
    public void setProgress(int duration, int position) {

    }

    /**
     * Left empty, so locking the controller does not close the panel.
     */
    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    /**
     * Opens the panel in place of the controller. It first hides the controller, then makes the
     * panel visible and raises it above its siblings in the parent.
     */
    public void show() {
        // Needs attach to have run first, because this call uses controlWrapper.
        controlWrapper.hide();
        setVisibility(VISIBLE);
        // Raises the panel in the parent's child order so it is drawn on top and receives touches
        // before the other control components.
        bringToFront();
    }

    /**
     * Until this is called with a non-null listener, the six options ignore clicks.
     */
    public void setOnScaleClickListener(ScaleSelectListener scaleSelectListener) {
        this.scaleSelectListener = scaleSelectListener;
    }

    /**
     * Receives the label of the chosen option after the scale type has already been applied.
     */
    public interface ScaleSelectListener {
        void onScaleSelected(String scale);
    }

}
