/*
 * Shows liked videos saved in the DatabaseHelper store, where each row holds a MacDetailModel as
 * JSON. The user can play a video, delete one row, or clear the whole table after confirming.
 * Views are found in initData, and the adapter is created and filled in initListener; the event
 * and click handlers rely on that order. A bus event reloads the list, and a banner ad is shown
 * unless the stored date equals today's.
 */
package com.pelvebex.excellentsourcevideo.ui.center.like;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.model.MessageEvent;
import com.pelvebex.excellentsourcevideo.mvp.BaseMvpActivity;
import com.pelvebex.excellentsourcevideo.ui.videoplayer.VideoPlayerActivity;
import com.pelvebex.excellentsourcevideo.widget.HintLayout;
import com.fenvorix.mac.library.model.MacDetailModel;

import app.ui.adapter.VideoRecordAdapter;
import app.annotation.ClickFilter;
import app.base.DialogView;
import app.cache.DatabaseHelper;
import app.cast.dialog.ConfirmDialog;
import app.cast.dialog.ConfirmListener;
import app.mvp.BaseView;
import app.favorite.FavoritePresenter;
import app.base.action.StatusAction;
import app.util.AdHelper;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 *    desc   : 喜欢视频记录
 */
public class LikeVideoListActivity extends BaseMvpActivity<FavoritePresenter> implements BaseView, StatusAction, OnItemClickListener, OnItemChildClickListener {

    /**
     * Created in initListener and null before that, so the event handler and the dialog callback
     * assume it exists.
     */
    public VideoRecordAdapter adapter;
    public RecyclerView recyclerView;
    public FrameLayout bannerLayout;
    public HintLayout hintLayout;

    @Override
    public void initData() {
        super.initData();

        recyclerView = findViewById(R.id.rv_vod_like);
        hintLayout = findViewById(R.id.hl_hint);
        bannerLayout = findViewById(R.id.fl_banner);
    }

    public final List<MacDetailModel> loadLikedVideos() {
        // Reads every row of one table; each row's value is a JSON string.
        List<DatabaseHelper.CacheRecord> queryAll = DatabaseHelper.getInstance(this)
                .queryAll(core.StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<MacDetailModel> macDetailModels = new ArrayList<>();
        // Walks the rows from last to first, so the last row returned becomes the first item: rows
        // r0, r1, r2 give items r2, r1, r0.
        for (int i = queryAll.size() - 1; i >= 0; i--) {
            // A row whose parsing throws is logged and skipped, so the list can be shorter than
            // the row count; an empty table gives an empty list.
            try {
                MacDetailModel macDetailDto = new Gson().fromJson(queryAll.get(i).getValue(), MacDetailModel.class);
                macDetailModels.add(macDetailDto);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return macDetailModels;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return !super.isSwipeBackEnabled();
    }

    @Override
    public FavoritePresenter createPresenter() {
        return new FavoritePresenter();
    }

    @SuppressLint("SimpleDateFormat")
    public final void showDailyBanner() {
        // Formats the current time with a pattern from StringDecoder, to compare it with the
        // stored date.
        String currentTime = new SimpleDateFormat(core.StringDecoder.decode(new byte[]{}, new byte[]{})).format(new Date(System.currentTimeMillis()));
        // Reads one stored value and passes the empty string as the default for when nothing is
        // stored.
        String time = DatabaseHelper.getInstance(this)
                .queryValue(core.StringDecoder.decode(new byte[]{}, new byte[]{}),
                core.StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // A match hides the banner container; any other value, including the default, lets
        // AdHelper load a banner into it.
        boolean isTime = time.equals(currentTime);
        if (isTime) {
            bannerLayout.setVisibility(View.GONE);
        } else {
            new AdHelper().showBanner(this, bannerLayout);
        }
    }

    @Override
    public void onEventBusCome(MessageEvent event) {
        //清空刷新
        switch (event.getCode()) {
            // Only event code 4097 rebuilds the list by reloading all rows; other codes are
            // ignored.
            case 4097:
                adapter.setNewData(loadLikedVideos());
                break;
            default:
                break;
        }
    }

    @Override
    public void initListener() {
        // Rows are loaded into a new adapter before it is attached and both click listeners are
        // set; the banner check runs last.
        adapter = new VideoRecordAdapter(loadLikedVideos());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);

        showDailyBanner();
    }

    @Override
    public HintLayout getHintLayout() {
        // StatusAction reads the hint view through this getter, which returns null until initData
        // has run.
        return hintLayout;
    }

    @Override
    public void onLeftClick(View v) {
        super.onLeftClick(v);
        finish();
    }

    @ClickFilter
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A null item at this position is ignored and the player is not started.
        MacDetailModel data = (MacDetailModel) adapter.getItem(position);
        if (data != null) {
            VideoPlayerActivity.start(this, data,
                    core.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MacDetailModel data = (MacDetailModel) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.content:
                if (data != null) {
                    VideoPlayerActivity.start(this, data,
                            core.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            case R.id.mTvDelete:
                // Without a model or its inner model there is no name to build the key from, so
                // nothing is deleted.
                if (data == null || data.getMacModel() == null) {
                    return;
                }
                //获取唯一key
                String mTitle = data.getMacModel().getName() + data.getPic();
                String uId = String.valueOf(mTitle.hashCode());

                // The database row is removed first and then the adapter item at the same
                // position, so storage and list stay in step.
                DatabaseHelper.getInstance(this).removeRow(uId,
                        core.StringDecoder.decode(new byte[]{}, new byte[]{}));
                adapter.remove(position);
                break;
            default:
                break;
        }
    }

    @Override
    public void clearActions() {
        StatusAction.super.clearActions();
    }

    @Override
    public void addIconAction(Drawable iconDrawable, CharSequence contentDescription, View.OnClickListener listener) {
        StatusAction.super.addIconAction(iconDrawable, contentDescription, listener);
    }

    @Override
    public void addTextAction(int textResId, int widthDp, View.OnClickListener listener) {
        StatusAction.super.addTextAction(textResId, widthDp, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_like_video_list;
    }

    @ClickFilter
    @Override
    public void onRightClick(View view) {
        showClearConfirmDialog();
    }

    public final void showClearConfirmDialog() {
        new ConfirmDialog(this)
                .setTitle(core.StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setContent(core.StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .setConfirmText(getString(R.string.common_confirm))
                .setCancelText(getString(R.string.common_cancel))
                .setListener(new ConfirmListener() {
                    @Override
                    public void onConfirm(DialogView dialog) {
                        // Drops the whole table, then empties the adapter's own list in place and
                        // redraws it, so the screen matches the emptied storage without reloading.
                        DatabaseHelper.getInstance(LikeVideoListActivity.this)
                                .deleteTable(core.StringDecoder.decode(new byte[]{}, new byte[]{}));
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }

                    // Cancelling leaves both storage and the list unchanged.
                    @Override
                    public void onCancel(DialogView dialog) {

                    }
                })
                .show();
    }
}
