/*
 * Watch-history screen that reads stored records from DatabaseHelper as JSON, parses them into
 * MacDetailModel with the newest first, and lists them. A tap on a row or on its content view
 * starts the player. The delete view removes one row, keyed by a hash of name plus picture. The
 * right title action clears the whole table after a confirm dialog. Both kinds of deletion change
 * the database and the adapter together and post a MessageEvent with code 4096. A banner is loaded
 * unless the date stored in the database matches today's.
 */
package com.pelvebex.excellentsourcevideo.ui.center.videorecord;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.model.MessageEvent;
import com.pelvebex.excellentsourcevideo.mvp.BaseMvpActivity;
import com.pelvebex.excellentsourcevideo.ui.videoplayer.VideoPlayerActivity;
import com.pelvebex.excellentsourcevideo.widget.HintLayout;
import com.fenvorix.mac.library.model.MacDetailModel;

import core.StringDecoder;
import app.ui.adapter.VideoRecordAdapter;
import app.annotation.ClickFilter;
import app.base.DialogView;
import app.mvp.BaseView;
import app.cache.DatabaseHelper;
import app.cast.dialog.ConfirmDialog;
import app.cast.dialog.ConfirmListener;
import base.video.app.ui.center.record.presenter.VideoRecordPresenter;
import app.util.AdHelper;
import app.util.EventBusHelper;
import app.base.action.StatusAction;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The activity is its own item and child click listener for the adapter, and it supplies the hint
 * layout that StatusAction asks for.
 */
public class VideoRecordListActivity extends BaseMvpActivity<VideoRecordPresenter> implements BaseView, StatusAction, OnItemClickListener, OnItemChildClickListener {

    public RecyclerView recordList;
    public VideoRecordAdapter recordAdapter;
    public HintLayout hintLayout;
    public FrameLayout bannerContainer;

    @Override
    public void initData() {
        super.initData();
        recordList = findViewById(R.id.rv_vod_record);
        hintLayout = findViewById(R.id.hl_hint);
        bannerContainer = findViewById(R.id.fl_banner);
    }

    // Walks the stored records from last to first.
    public final List<MacDetailModel> loadRecords() {
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(this);
        // Each stored record's value is expected to be a MacDetailModel in JSON form.
        List<DatabaseHelper.CacheRecord> cacheRecords = databaseHelper.queryAll(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Rows stored as A, B, C come out as C, B, A, so the last stored row is listed first.
        int index = cacheRecords.size() - 1;
        List<MacDetailModel> records = new ArrayList<>();
        while (index >= 0) {
            try {
                MacDetailModel macModel = new Gson().fromJson(cacheRecords.get(index).getValue(), MacDetailModel.class);
                records.add(macModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
            index--;
        }
        return records;
    }

    @Override
    public VideoRecordPresenter createPresenter() {
        return new VideoRecordPresenter();
    }

    @Override
    public void initListener() {
        // The adapter is built once from the database, and later deletions edit its data in place
        // instead of reloading.
        recordAdapter = new VideoRecordAdapter(loadRecords());
        recordList.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(this);
        recordAdapter.setOnItemChildClickListener(this);

        updateBannerVisibility();
    }

    // Hides the banner when the stored date equals today's, otherwise loads it into the container.
    @SuppressLint("SimpleDateFormat")
    public final void updateBannerVisibility() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Today is formatted with the same pattern, because the check below is plain string
        // equality and only matches text in that exact format.
        String today = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(this);
        // If no value is stored, the empty default is compared instead.
        String lastDate = databaseHelper.queryValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        boolean isToday = lastDate.equals(today);
        if (isToday) {
            bannerContainer.setVisibility(View.GONE);
        } else {
            AdHelper adHelper = new AdHelper();
            adHelper.showBanner(this, bannerContainer);
        }
    }

    public final void showClearRecordsDialog() {
        new ConfirmDialog(this)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setContent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setConfirmText(getString(R.string.common_confirm))
                .setCancelText(getString(R.string.common_cancel))
                .setListener(new ConfirmListener() {
                    @Override
                    public void onConfirm(DialogView view) {
                        DatabaseHelper databaseHelper = DatabaseHelper.getInstance(VideoRecordListActivity.this);
                        // The table is dropped first, then listeners are told, then the adapter's
                        // own list is emptied to match.
                        databaseHelper.deleteTable(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        EventBusHelper.post(new MessageEvent<>(4096));
                        // The list is cleared in place, so the adapter has to be told with
                        // notifyDataSetChanged to redraw.
                        VideoRecordListActivity.getRecordAdapter(VideoRecordListActivity.this).getData().clear();
                        VideoRecordListActivity.getRecordAdapter(VideoRecordListActivity.this).notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel(DialogView view) {
                    }
                })
                .show();
    }

    @ClickFilter
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The null checks below guard each use of this item.
        MacDetailModel macDetailModel = (MacDetailModel) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.content:
            {
                // The content view starts playback the same way a tap on the whole row does.
                if (macDetailModel != null)
                    VideoPlayerActivity.start(VideoRecordListActivity.this, macDetailModel, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }
            case R.id.mTvDelete:
            {
                if (macDetailModel != null && macDetailModel.getMacModel() != null) {
                    DatabaseHelper databaseHelper = DatabaseHelper.getInstance(this);
                    // The row id is the string hash of name followed by picture, so it must equal
                    // the key the record was stored under. For name "A" and picture "b",
                    // "Ab".hashCode() is 65*31+98 = 2113, giving id "2113". A null picture is
                    // joined as the text "null", and two records with the same name and picture
                    // share one id.
                    int hashCode = (macDetailModel.getMacModel().getName() + macDetailModel.getPic()).hashCode();
                    String id = String.valueOf(hashCode);
                    databaseHelper.removeRow(id, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Removing the adapter row at the same position keeps the screen in step with
                    // the deleted database row.
                    adapter.remove(position);
                    // This posts the same event code as clearing all records, so listeners handle
                    // both cases alike.
                    EventBusHelper.post(new MessageEvent<>(4096));
                }
                break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MacDetailModel model = (MacDetailModel) adapter.getItem(position);
        if (model != null)
            VideoPlayerActivity.start(this, model, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onLeftClick(View view) {
        super.onLeftClick(view);
        // After the base handling, the left title action closes the screen.
        finish();
    }

    @ClickFilter
    @Override
    public void onRightClick(View view) {
        // The right title action clears the history, but only after the dialog is confirmed.
        showClearRecordsDialog();
    }

    @Override
    public HintLayout getHintLayout() {
        return hintLayout;
    }

    @Override
    public void showComplete() {
        // The status methods call StatusAction's default implementations by name.
        StatusAction.super.showComplete();
    }

    @Override
    public void showHint(Drawable drawable, CharSequence sequence, View.OnClickListener listener) {
        StatusAction.super.showHint(drawable, sequence, listener);
    }

    @Override
    public void showHint(int imageId, int textId, View.OnClickListener listener) {
        StatusAction.super.showHint(imageId, textId, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_record_list;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onTitleClick(View view) {
        super.onTitleClick(view);
    }

    // Lets the dialog listener reach the adapter.
    public static VideoRecordAdapter getRecordAdapter(VideoRecordListActivity videoRecordListActivity) {
        // The field is read at call time, so it returns the adapter set in initListener.
        return videoRecordListActivity.recordAdapter;
    }
}
