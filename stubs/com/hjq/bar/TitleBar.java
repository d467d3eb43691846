/*
 * The TitleBar library also reads the title and left text from layout attributes and shows a back
 * icon; this stub reads only rightTitle and shows a fixed "<" text.
 */
package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the TitleBar library's bar (com.hjq.bar.TitleBar): a back text on the left, the title in the
 * middle, a right text; each reports its click to the listener.
 */
public class TitleBar extends FrameLayout {

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftView = addText(Gravity.START | Gravity.CENTER_VERTICAL);
        leftView.setText("<");
        titleView = addText(Gravity.CENTER);
        rightView = addText(Gravity.END | Gravity.CENTER_VERTICAL);
        android.content.res.TypedArray array = context.obtainStyledAttributes(attrs,
                com.pelvebex.excellentsourcevideo.R.styleable.TitleBar);
        rightView.setText(array.getString(com.pelvebex.excellentsourcevideo.R.styleable.TitleBar_rightTitle));
        array.recycle();
    }

    private TextView addText(int gravity) {
        TextView view = new TextView(getContext());
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        leftView.setOnClickListener(listener == null ? null : listener::onLeftClick);
        titleView.setOnClickListener(listener == null ? null : listener::onTitleClick);
        rightView.setOnClickListener(listener == null ? null : listener::onRightClick);
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }
}
