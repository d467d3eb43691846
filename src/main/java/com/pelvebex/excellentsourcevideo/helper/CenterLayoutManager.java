/*
 * Makes RecyclerView smooth scrolls stop with the target item centered in the list rather than at
 * an edge. smoothScrollToPosition creates a new SmoothCenterScroller for each call, and that
 * scroller replaces the distance and speed calculations of LinearSmoothScroller.
 */
package com.pelvebex.excellentsourcevideo.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * 自定义LayoutManager把RecyclerView中的Item居中显示
 */

public class CenterLayoutManager extends LinearLayoutManager {
    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context,orientation,reverseLayout);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        SmoothCenterScroller smoothCenterScroller = new SmoothCenterScroller(recyclerView.getContext());
        smoothCenterScroller.setTargetPosition(position);
        startSmoothScroll(smoothCenterScroller);
    }

    /**
     * 设置平滑滚动到指定位置且为居中的效果
     */
    public static class SmoothCenterScroller extends LinearSmoothScroller {

        public SmoothCenterScroller(Context context) {
            super(context);
        }

        /**
         * 这个方法可以计算出item本身的大小的偏移量
         * 然后找到中心位置进行计算
         */
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Distance from the item's center to the box's center: with a box of 0–1000 and an
            // item at 100–300 it returns 500 - 200 = 300, moving the item to 400–600.
            // snapPreference is ignored.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel: at 400 dpi each pixel takes 0.25 ms, so a 1000-pixel scroll
            // lasts about 250 ms.
            return 100f / displayMetrics.densityDpi;
        }
    }
}
