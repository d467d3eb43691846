/*
 * Episode picker panel laid over the player. The caller supplies the names with setVodNameList and
 * marks the current one with setChecked, and show() hides the other controls and scrolls to that
 * episode. Picking an item closes the panel and reports its index through the listener. Any
 * play-state change, player-state change or showing of the controls also closes the panel, so it
 * does not stay open across those events.
 */
package com.fenvorix.player.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

import app.res.ColorRes;
import app.res.IdRes;
import app.res.LayoutRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情页选集面板
 */
public class DetailVodEpisodeView extends FrameLayout implements IControlComponent {

    public ControlWrapper controlWrapper;
    public RecyclerView episodeList;
    /**
     * Created with the field, before the constructor body runs, so setAdapter and
     * setOnItemClickListener below can use it.
     */
    public EpisodeAdapter adapter = new EpisodeAdapter();
    public OnItemClickListener itemClickListener;

    public DetailVodEpisodeView(Context context) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(LayoutRes.detail_layout_episode_view, this, true);
        episodeList = findViewById(IdRes.rv_episode);
        episodeList.setLayoutManager(new LinearLayoutManager(context));
        episodeList.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // The panel closes before the listener runs, and it closes even when no listener is
            // set.
            setVisibility(GONE);
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setVodNameList(List<String> names) {
        // Copies the list, so later changes to the caller's list do not reach the adapter.
        adapter.setNewInstance(new ArrayList<>(names));
    }

    /**
     * 高亮正在播放的一集
     */
    public void setChecked(int index) {
        adapter.checked = index;
        // Redraws every row, since both the old and the new highlighted rows change colour.
        adapter.notifyDataSetChanged();
    }

    public void show() {
        // Needs attach() first, because it calls the wrapper.
        controlWrapper.hide();
        setVisibility(VISIBLE);
        bringToFront();
        // When nothing is checked (-1), it scrolls to the first item.
        episodeList.scrollToPosition(Math.max(adapter.checked, 0));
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
        // Showing the normal controls closes the panel; hiding them leaves it as it is.
        if (isVisible) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(GONE);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        setVisibility(GONE);
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    public static class EpisodeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * -1 means no row is highlighted, and any index beyond the list also highlights nothing.
         */
        public int checked = -1;

        public EpisodeAdapter() {
            super(LayoutRes.item_episode);
        }

        @Override
        protected void convert(BaseViewHolder holder, String name) {
            TextView nameView = holder.getView(IdRes.tv_name);
            nameView.setText(name);
            // The checked row takes the theme's primary colour and every other row is set to
            // white, which also resets recycled rows.
            nameView.setTextColor(holder.getAdapterPosition() == checked
                    ? getContext().getResources().getColor(ColorRes.colorPrimary) : Color.WHITE);
        }
    }
}
