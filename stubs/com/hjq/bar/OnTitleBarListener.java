package com.hjq.bar;

import android.view.View;

/** Stand-in for the TitleBar library's click listener (com.hjq.bar.OnTitleBarListener). */
public interface OnTitleBarListener {

    void onLeftClick(View view);

    void onTitleClick(View view);

    void onRightClick(View view);
}
