/*
 * Lists the local video files found by a device scan and lets the user play or cast one.
 * initListener reads the saved size-threshold index and calls loadVideos, which clears the list,
 * limits the scanner to videos at or above that size plus directories, and starts the scan. The
 * scan listener posts each found file into the adapter on the main thread. When the scan finishes,
 * it stores the full media map in BaseSetting and replaces the loading state with the content.
 * Tapping a row opens a play-or-cast menu, and the right title button opens the threshold dialog
 * that CacheSizeListener handles.
 */
package com.pelvebex.excellentsourcevideo.ui.center.localvideo;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.mvp.BaseMvpActivity;
import com.pelvebex.excellentsourcevideo.widget.HintLayout;

import core.StringDecoder;
import app.scanner.FileScanner;
import app.scanner.MediaFilter;
import app.scanner.util.FileType;
import app.ui.adapter.LocalVideoAdapter;
import app.annotation.ClickFilter;
import app.cache.DatabaseHelper;
import app.base.action.StatusAction;
import app.cast.dialog.CastDeviceDialog;
import app.cast.dialog.SelectCallback;
import app.cast.dialog.SelectLocalDialog;
import app.download.DownloadPresenter;
import app.mvp.BaseView;
import core.video.app.setting.BaseSetting;
import app.base.DialogView;

import java.io.File;
import java.util.List;
import java.util.Map;

public class LocalVideoActivity extends BaseMvpActivity<DownloadPresenter> implements BaseView, StatusAction, OnItemClickListener {

    public RecyclerView recyclerView;
    public LocalVideoAdapter adapter;
    public HintLayout hintLayout;
    /**
     * Index 0 to 4 of the chosen minimum file size. It is set from storage in initListener and by
     * CacheSizeListener, and the settings dialog uses it as its initial selection.
     */
    public int cacheIndex;

    @Override
    public void initData() {
        super.initData();
        recyclerView = findViewById(R.id.rv_vod_local);
        hintLayout = findViewById(R.id.hl_hint);
        // The adapter starts with no data; rows arrive one at a time from the scan listener.
        adapter = new LocalVideoAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public DownloadPresenter createPresenter() {
        return new DownloadPresenter();
    }

    /**
     * size is a minimum in bytes, and a video whose length equals it exactly is kept. FileScanner
     * is a shared instance, so each call replaces its filter and listener before starting a new
     * scan.
     */
    public final void loadVideos(long size) {
        showLoading();
        adapter.getData().clear();
        FileScanner scanner = FileScanner.getInstance();
        scanner.setFilter(new MediaFilter() {
            @Override
            public boolean accept(FileType fileType, File file) {
                // Names ending in this suffix are rejected before the type checks, so the rule
                // applies to directories as well.
                if (file.getName().endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    return false;
                }
                if (fileType == FileType.MEDIA_VIDEO) {
                    return file.length() >= size;
                }
                // Directories pass the filter, and every other type that is not a video is
                // rejected.
                if (fileType == FileType.DIRECTOR) {
                    return true;
                }
                return false;
            }
        });
        scanner.setListener(scanListener);
        scanner.startScan();
    }

    /**
     * Both callbacks post their UI work to a main-looper Handler, because adapter and view changes
     * must happen on the main thread.
     */
    public FileScanner.ScanListener scanListener = new FileScanner.ScanListener() {
        @Override
        public void onScanFinished(Map<String, List<File>> mediaList) {
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            //更新
            new Handler(Looper.getMainLooper()).post(() -> {
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The full result map is kept in BaseSetting; onFileFound already filled the
                // adapter row by row, so only a refresh is needed here.
                BaseSetting.getInstance().setLocalFiles(mediaList);
                dismissLoading();
                showComplete();
                adapter.notifyDataSetChanged();
            });
        }

        @Override
        public void onFileFound(FileType fileType, File file) {
            //线程切换
            new Handler(Looper.getMainLooper()).post(() -> adapter.addData(file));
        }
    };

    /**
     * Menu item 0 plays the file in LocalPlayerActivity, using its name as the title and its path
     * as the source. Item 1 opens the cast device dialog for the file's path. The first item is
     * preselected.
     */
    public final void showFileMenu(File file) {
        SelectLocalDialog selectDialog = new SelectLocalDialog(this);
        selectDialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        selectDialog.addItems(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        selectDialog.setSelection(0);
        selectDialog.setCallback(new SelectCallback<String>() {
            @Override
            public void onConfirm(DialogView dialog, int position) {
                switch (position) {
                    case 0:
                        //播放
                        LocalPlayerActivity.start(LocalVideoActivity.this, file.getName(), file.getPath(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    case 1:
                        //投屏
                        CastDeviceDialog deviceDialog = new CastDeviceDialog(LocalVideoActivity.this);
                        deviceDialog.setLocalPath(file.getPath());
                        deviceDialog.show();
                        break;
                }

            }

            @Override
            public void onCancel(DialogView dialog) {

            }
        });
        selectDialog.show();
    }

    @Override
    @ClickFilter
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows hold File objects, so the item is cast back; a null item opens no menu.
        File file = (File) adapter.getItem(position);
        if (file != null) {
            showFileMenu(file);
        }
    }

    @Override
    public void onLeftClick(View view) {
        super.onLeftClick(view);
        // Closes the screen after the base handling of the left title button.
        finish();
    }

    @Override
    public HintLayout getHintLayout() {
        return hintLayout;
    }

    @Override
    public void initListener() {
        // The stored value must parse as a decimal integer, or parseInt throws. Indices 0 to 4 map
        // to the same thresholds as CacheSizeListener, from 1 byte up to 1 GiB; any other value
        // starts no scan and leaves the list empty.
        cacheIndex = Integer.parseInt(DatabaseHelper.getInstance(this).queryValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        if (cacheIndex == 0) {
            loadVideos(1);
        } else if (cacheIndex == 1) {
            loadVideos(1024 * 1024);
        } else if (cacheIndex == 2) {
            loadVideos(50 * 1024 * 1024);
        } else if (cacheIndex == 3) {
            loadVideos(500 * 1024 * 1024);
        } else if (cacheIndex == 4) {
            loadVideos(1024 * 1024 * 1024);
        }
    }

    @Override
    public void showEmpty() {
        StatusAction.super.showEmpty();
    }

    @Override
    public void showLayout(Drawable drawable, CharSequence hint, View.OnClickListener listener) {
        StatusAction.super.showLayout(drawable, hint, listener);
    }

    @Override
    public void showLayoutById(int drawableId, int hintId, View.OnClickListener listener) {
        StatusAction.super.showLayoutById(drawableId, hintId, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_local_video;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    public void onTitleClick(View view) {
        super.onTitleClick(view);
    }

    /**
     * 弹出设置
     */
    @Override
    @ClickFilter
    public void onRightClick(View view) {
        SelectLocalDialog selectDialog = new SelectLocalDialog(this);
        selectDialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        selectDialog.addItems(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Preselects the current index; the five items above must stay in the order whose
        // positions CacheSizeListener maps to thresholds.
        selectDialog.setSelection(cacheIndex);
        selectDialog.setCallback(new CacheSizeListener(this));
        selectDialog.show();
    }
}
