/*
 * Overlay for a page's hint state: a centred TextView shows the hint text with the icon drawn
 * above it. The whole layout stays gone until show() is called, and isShow reports the current
 * visibility. A retry listener makes the entire overlay tappable.
 */
package com.pelvebex.excellentsourcevideo.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A page overlay with an icon above a hint; hidden until shown. */
public final class HintLayout extends FrameLayout {

    private final TextView hintView;

    public HintLayout(Context context) {
        this(context, null);
    }

    public HintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        hintView = new TextView(context);
        hintView.setGravity(Gravity.CENTER);
        addView(hintView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }

    public void setIcon(Drawable drawable) {
        // Sets only the top drawable, at its intrinsic size; passing null removes the icon.
        hintView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }

    public void setHint(CharSequence hint) {
        hintView.setText(hint);
    }

    public void setOnRetryListener(View.OnClickListener listener) {
        setOnClickListener(listener);
        // Clearing the listener also makes the overlay non-clickable again.
        setClickable(listener != null);
    }
}
