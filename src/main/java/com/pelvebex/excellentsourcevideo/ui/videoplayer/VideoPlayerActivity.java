/*
 * Shows one title's details and plays its episodes. start puts a MacDetailModel and a source name
 * in the launch Intent, and initData binds the views and creates the AdHelper. initListener reads
 * the extras, restores the saved episode index, builds the player in bindDetail, then the play,
 * share and download lists in bindPlayLists. Episode changes from the lists, the select sheet or
 * the player's episode listener flow into syncSelection and, where needed, updatePlayerSource,
 * keeping currentIndex, all list selections and the stored index in step. onClick passes the view
 * through the same ClickFilter repeat-tap check as the item listeners before handleClick opens the
 * matching dialog.
 */
package com.pelvebex.excellentsourcevideo.ui.videoplayer;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import xyz.doikki.videoplayer.player.VideoView;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.aop.SingleClickAspect;
import com.pelvebex.excellentsourcevideo.helper.CenterLayoutManager;
import com.pelvebex.excellentsourcevideo.model.MessageEvent;
import com.pelvebex.excellentsourcevideo.mvp.BaseMvpActivity;
import com.pelvebex.excellentsourcevideo.ui.home.search.SearchActivity;
import com.pelvebex.excellentsourcevideo.ui.x5webview.X5WebViewActivity;
import com.fenvorix.mac.library.model.MacDetailModel;
import com.fenvorix.mac.library.model.MacDlModel;
import com.fenvorix.mac.library.model.MacFlagModel;
import com.fenvorix.mac.library.model.MacPlayModel;

import app.annotation.ClickFilter;
import app.base.DialogView;
import app.glide.ImageLoader;
import app.cache.ActivityTracker;
import app.cache.DatabaseHelper;
import core.StringDecoder;
import app.ui.adapter.CategoryTabAdapter;
import app.cast.dialog.BaseDialog;
import app.cast.dialog.CastDeviceDialog;
import app.cast.dialog.ConfirmDialog;
import app.cast.dialog.ConfirmListener;
import app.cast.dialog.ErrorListener;
import app.cast.dialog.MessageDialog;
import app.cast.dialog.SelectCallback;
import app.cast.dialog.SelectLocalDialog;
import app.cast.dialog.SelectOtherPlayerDialog;
import app.cast.dialog.SelectPlayerErrorDialog;
import app.cast.dialog.SelectSheetDialog;
import app.placeholder.PlaceholderPresenter;
import app.player.DetailVideoPlayer;
import app.setting.CastServer;
import app.util.AdHelper;
import app.util.EventBusHelper;
import app.util.IntentLauncher;
import app.util.NetworkAddress;

import java.lang.annotation.Annotation;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 视频播放
 */
public class VideoPlayerActivity extends BaseMvpActivity<PlaceholderPresenter> {

    /**
     * Title, info and details texts filled by bindDetail; initData looks them up by id.
     */
    public AppCompatTextView titleText;
    public AppCompatTextView infoText;
    public AppCompatTextView detailsText;
    /**
     * Shown by bindPlayLists only when the play list has at least one episode.
     */
    public AppCompatTextView playHintText;
    public AppCompatTextView startText;
    /**
     * Hidden by checkAdToday when the saved ad date equals today's date.
     */
    public AppCompatTextView adHintText;

    /**
     * Three horizontal lists for play, share and download. Each gets its own CenterLayoutManager
     * and CategoryTabAdapter in bindPlayLists.
     */
    public RecyclerView playListView;
    public RecyclerView shareListView;
    public RecyclerView downloadListView;

    /**
     * Containers made visible only for lists that bindPlayLists filled with at least one entry.
     */
    public LinearLayout shareSelectLayout;
    public LinearLayout downloadSelectLayout;
    public LinearLayout playSelectLayout;
    /**
     * Favourite toggle; setupFavorite sets its click listener and startText's icon, colour and
     * label.
     */
    public LinearLayout startLayout;
    public AppCompatImageView iconImage;

    /**
     * The player view. DetailVideoPlayer attaches to it in bindDetail, and it is paused, resumed
     * and released with the activity's lifecycle.
     */
    public VideoView videoView;
    /**
     * Created in bindDetail. It must exist before updatePlayerSource runs, which is why
     * initListener calls bindDetail before bindPlayLists.
     */
    public DetailVideoPlayer playerController;
    /**
     * At most one server is kept here. startCastServer stops the old one before replacing it, and
     * onDestroy and the remote dialog's cancel also stop it.
     */
    public CastServer castServer;
    /**
     * Each layout manager is created together with its adapter, so a non-null adapter implies a
     * non-null manager in syncSelection.
     */
    public CenterLayoutManager playLayoutManager;
    public CenterLayoutManager shareLayoutManager;
    public CenterLayoutManager downloadLayoutManager;

    /**
     * An adapter stays null when no play-list entry has the matching flag type. syncSelection and
     * onSelectSheetItem check for that.
     */
    public CategoryTabAdapter playAdapter;
    public CategoryTabAdapter shareAdapter;
    public CategoryTabAdapter downloadAdapter;

    /**
     * Parallel lists of episode URLs and names from the play-type entry. Index i in both refers to
     * the same episode, which matches adapter position i.
     */
    public List<String> playUrls;
    public List<String> playNames;

    /**
     * The latest sheet opened by showSelectSheet. onSelectSheetItem reads it, so it must be shown
     * before that method runs.
     */
    public SelectSheetDialog selectSheet;

    /**
     * Read from the launch Intent in initListener; it may be null if the extra is missing, in
     * which case nothing is bound.
     */
    public MacDetailModel detailModel;
    public String sourceName;
    public boolean favorited;
    /**
     * Stays empty until initListener derives it from the title. It keys the saved detail JSON, the
     * episode index and the favourite row.
     */
    public String videoKey = "";
    /**
     * Index of the episode now selected. updatePlayerSource and the player's episode listener
     * update it, and it is also restored from storage.
     */
    public int currentIndex;

    //日期，保存当日是否观看过广告 和 今天日期
    public String todayDate;
    /**
     * Date text read back from storage and compared with todayDate in checkAdToday.
     */
    public String savedAdDate;
    /**
     * Created at the end of initData. checkAdToday and PlayItemClickListener rely on it being
     * non-null.
     */
    public AdHelper adHelper;

    /**
     * Static part describing the execution of onClick(View). It is built once in the static block.
     */
    public static JoinPoint.StaticPart onClickJoinPoint = null;
    /**
     * onClick's ClickFilter annotation, fetched reflectively on the first click and cached.
     */
    public static Annotation onClickAnnotation;
    static {
        initJoinPoints();
    }

    /**
     * 初始化切面
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("VideoPlayerActivity.java", VideoPlayerActivity.class);
        // Describes the public void onClick with a single android.view.View parameter.
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.pelvebex.excellentsourcevideo.ui.videoplayer.VideoPlayerActivity",
                        "android.view.View", "", "", "void"),
                353);
    }

    /**
     * 拉起本页面
     * @param context
     * @param model
     * @param sourceName
     */
    public static void start(Context context, MacDetailModel model, String sourceName) {
        // initListener reads these two extras back with getSerializable and getString. The model
        // therefore has to be Serializable for putExtra to accept it.
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), model);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceName);
        context.startActivity(intent);
    }

    // 供点击监听类访问
    public static AdHelper getAdHelper(VideoPlayerActivity activity) {
        // Used by PlayItemClickListener to show an ad before switching episode.
        return activity.adHelper;
    }

    public static void onPlaySelected(VideoPlayerActivity activity, List<MacPlayModel> items, MacPlayModel playModel, int position) {
        // Forwards to playItem. Callers may pass null items, because playItem uses only position.
        activity.playItem(items, playModel, position);
    }

    public static void openBrowserFrom(VideoPlayerActivity activity) {
        activity.openBrowser();
    }

    public static String getSourceName(VideoPlayerActivity activity) {
        return activity.sourceName;
    }

    public static MacDetailModel getDetailModel(VideoPlayerActivity activity) {
        return activity.detailModel;
    }

    public static void showConfirmCopy(VideoPlayerActivity activity, String message, String url) {
        // The share and download listeners reach the confirmation dialog through here; confirming
        // copies url to the clipboard.
        activity.showConfirmDialog(message, url);
    }

    public static CategoryTabAdapter getShareAdapter(VideoPlayerActivity activity) {
        return activity.shareAdapter;
    }

    public static RecyclerView getShareListView(VideoPlayerActivity activity) {
        return activity.shareListView;
    }

    public static CenterLayoutManager getShareLayoutManager(VideoPlayerActivity activity) {
        return activity.shareLayoutManager;
    }

    public static CategoryTabAdapter getDownloadAdapter(VideoPlayerActivity activity) {
        return activity.downloadAdapter;
    }

    public static RecyclerView getDownloadListView(VideoPlayerActivity activity) {
        return activity.downloadListView;
    }

    public static CenterLayoutManager getDownloadLayoutManager(VideoPlayerActivity activity) {
        return activity.downloadLayoutManager;
    }

    public static void copyToClipboardFrom(VideoPlayerActivity activity, String url, String name) {
        // Reached from the confirm dialog's listener; the dialog's message serves as the name in
        // the toast.
        activity.copyToClipboard(url, name);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    public void initData() {
        //播放器控件
        videoView = findViewById(R.id.videoView);
        //影片名称
        titleText = findViewById(R.id.tv_vod_name);
        //视频详情
        detailsText = findViewById(R.id.tv_vod_details_info);
        // Looks up the views by id. These fields must be set before initListener binds data into
        // them.
        infoText = findViewById(R.id.tv_vod_info);

        //三个RecyclerView分别对应播放列表 分享列表 下载列表
        shareListView = findViewById(R.id.rv_player_share);
        // Share and download lists; their adapters come later from bindPlayLists.
        downloadListView = findViewById(R.id.rv_player_download);
        //设置列表
        shareSelectLayout = findViewById(R.id.ll_select_share);
        // Select layouts stay as the layout defines them until bindPlayLists shows the non-empty
        // ones.
        downloadSelectLayout = findViewById(R.id.ll_select_download);
        playSelectLayout = findViewById(R.id.ll_select_play);

        //提示
        adHintText = findViewById(R.id.tv_hint_ad);
        // The play hint and play list are revealed together by bindPlayLists.
        playHintText = findViewById(R.id.tv_play_hint);
        playListView = findViewById(R.id.rv_player_list);


        //收藏
        startLayout = findViewById(R.id.ll_start);
        // Favourite icon and label; setupFavorite updates startText.
        iconImage = findViewById(R.id.iv_icon);
        startText = findViewById(R.id.tv_start);


        // Hides the status bar for full-screen playback. The listed ids then route clicks to
        // onClick, and adHelper is created last, before initListener's checkAdToday needs it.
        getImmersionBar().hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
        //设置点击监听
        setClickListeners(
                R.id.tv_select_player,
                R.id.tv_select_share,
                R.id.tv_select_download,
                R.id.ll_download,
                R.id.ll_cast_screen,
                R.id.ll_remotely,
                R.id.tv_error_hint

        );

        //初始化广告管理类
        adHelper = new AdHelper();

    }

    /***
     * 启动投屏服务
     * @param model
     */
    public final void startCastServer(MacPlayModel model) {
        // Stops any running server first, so one old instance is never left running beside the new
        // one.
        try {
            if (castServer != null) {
                castServer.stop();
            }
            //设置投屏的 名称和地址
            castServer = new CastServer(8888, model.getName(), model.getUrl());
            // A failure here is only printed. castServer then still refers to the new object, so
            // later stop calls target it.
            castServer.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public final void showDownloadDialog(MacPlayModel model) {

        // Builds the dialog through BaseDialog to set the content, then casts to SelectLocalDialog
        // for its item and callback methods.
        BaseDialog<SelectLocalDialog> baseDialog = new SelectLocalDialog(VideoPlayerActivity.this);
        baseDialog.setContent(StringDecoder.decode(new byte[]{}, new byte[]{}));

        SelectLocalDialog dialog = (SelectLocalDialog) baseDialog;
        //添加选项
        dialog.addItems(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        //默认选项
        dialog.setSelection(0);
        //选择回调
        dialog.setCallback(new SelectCallback<String>() {
            @Override
            public void onConfirm(DialogView dialogView, int which) {
                // 处理用户的选择
                switch (which) {
                    // Option 0 opens an app with a toast, option 1 without. Both get the episode
                    // name and URL, and any other index does nothing.
                    case 0:
                        IntentLauncher.openAppWithToast( VideoPlayerActivity.this, model.getName(), model.getUrl());
                        break;
                    case 1:
                        IntentLauncher.openApp(VideoPlayerActivity.this, model.getName(), model.getUrl());
                        break;
                }

            }

            @Override
            public void onCancel(DialogView dialogView) {
            }

        });
        dialog.show();




    }

    /**
     * 分享和下载样式选择框
     * @param items
     * @param title
     */
    public final void showSelectSheet(List<MacPlayModel> items, String title) {
        // The sheet is created with currentIndex, so the current episode can be marked on opening.
        selectSheet = new SelectSheetDialog(currentIndex);
        selectSheet.setItems(items);

        selectSheet.setTitle(title);
        // Tap and long press both go to onSelectSheetItem, differing only in isLongClick. The
        // sheet's highlight then moves to the touched position.
        selectSheet.setItemClickListener((view, position, name, selected) -> {
            onSelectSheetItem(items, position, name, false);
            //修改选中的样式
            selectSheet.setSelection(position);
        });
        selectSheet.setItemLongClickListener((view, position, name, selected) -> {
            onSelectSheetItem(items, position, name, true);
            //修改选中的样式
            selectSheet.setSelection(position);
        });
        // Shown through the support fragment manager, so it follows the fragment lifecycle.
        selectSheet.show(getSupportFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}));



    }

    /**
     * 处理 分享和下载 点击 事件
     * @param items
     * @param position
     * @param name
     * @param isLongClick
     */
    public final void onSelectSheetItem(List<MacPlayModel> items, int position, String name, boolean isLongClick) {
        // Finds the source list by reference identity, not by contents. handleClick passes
        // adapter.getData() itself, so only the adapter that owns items matches. Empty or missing
        // adapters are skipped.
        if (playAdapter != null && playAdapter.getData().size() > 0) {
            if (playAdapter.getData() == items) {//播放
                if (isLongClick) {
                    // A long press on an episode opens the item menu; a plain tap switches
                    // playback to that episode.
                    showItemMenu(playAdapter.getItem(position));
                } else {
                    //替换播放源和按钮选中
                    playItem(items, null, position);
                }
            }
        }
        if (shareAdapter != null && shareAdapter.getData().size() > 0) {
            if (shareAdapter.getData() == items) {//分享
                // For share and download lists any press, long or not, opens the copy-confirmation
                // dialog with the item's URL.
                showConfirmDialog(StringDecoder.decode(new byte[]{}, new byte[]{}), items.get(position).getUrl());
            }
        }
        if (downloadAdapter != null && downloadAdapter.getData().size() > 0) {
            if (downloadAdapter.getData() == items) {//下载
                showConfirmDialog(StringDecoder.decode(new byte[]{}, new byte[]{}), items.get(position).getUrl());
            }
        }
        // While the sheet is still showing, the status bar is hidden again through ImmersionBar,
        // matching the full-screen setup in initData.
        if(!selectSheet.isHidden()){
            if (getWindow() != null) {
                ImmersionBar.hideStatusBar(getWindow());
            }
        }

    }

    public final void playItem(List<MacPlayModel> items, MacPlayModel playModel, int position) {
        // Marks the position in every list, then reloads the player with the stored playUrls and
        // playNames. The items and playModel arguments are not read.
        syncSelection(position);
        updatePlayerSource(playUrls, playNames, position);
    }

    public final void syncSelection(int position) {
        // The same position is applied to all three lists, on the assumption that they are
        // index-aligned. For example, choosing episode 3 also selects entry 3 in share and
        // download.
        if (playAdapter != null) {
            playAdapter.selectPosition(position);
            playListView.scrollToPosition(position);
            // scrollToPosition jumps at once; the smooth scroll then lets CenterLayoutManager
            // settle the item. A fresh RecyclerView.State is needed by that signature.
            playLayoutManager.smoothScrollToPosition(playListView, new RecyclerView.State(), position);
        }
        if (shareAdapter != null) {
            shareAdapter.selectPosition(position);
            shareListView.scrollToPosition(position);
            shareLayoutManager.smoothScrollToPosition(shareListView, new RecyclerView.State(), position);
        }
        if (downloadAdapter != null) {
            downloadAdapter.selectPosition(position);
            downloadListView.scrollToPosition(position);
            downloadLayoutManager.smoothScrollToPosition(downloadListView, new RecyclerView.State(), position);
        }
    }

    /**
     * 更新播放源数据
     * @param urls
     * @param names
     * @param position
     */
    public final void updatePlayerSource(List<String> urls, List<String> names, int position) {
        // Names are set before URLs and both before playEpisode, so the player switches with both
        // lists in place.
        playerController.setVodNames(names);
        playerController.setUrls(urls);
        currentIndex = position;
        playerController.playEpisode(position);
        // Persists the chosen index under videoKey. initListener parses it back into currentIndex
        // on the next launch.
        DatabaseHelper.getInstance(this).saveValue(videoKey, String.valueOf(position), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Created during field initialisation with this activity. Each holds the same activity for its
     * lifetime.
     */
    public OnItemClickListener playItemClickListener = new PlayItemClickListener(this);
    /**
     * A long press on an episode opens the item menu. Returning true consumes the event.
     */
    public OnItemLongClickListener playItemLongClickListener = (adapter, view, position) -> {
        MacPlayModel data = (MacPlayModel) adapter.getItem(position);
        if (data != null) {
            showItemMenu(data);
        }
        return true;
    };
    public OnItemClickListener shareItemClickListener = new ShareItemClickListener(this);
    public OnItemClickListener downloadItemClickListener = new DownloadItemClickListener(this);

    /**
     * 投屏事件处理
     * @param model
     */
    public final void castToScreen(MacPlayModel model) {
        // The permission request is tied to whatever ActivityTracker reports as current, not
        // necessarily this activity.
        XXPermissions.with(ActivityTracker.getInstance().getCurrentActivity())
                .permission(StringDecoder.decode(new byte[]{}, new byte[]{})) // 申请单个权限
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // The cast device dialog opens only when every requested permission is
                        // granted. Any error while opening it is printed and swallowed.
                        if (all) {
                            try {
                                new CastDeviceDialog(VideoPlayerActivity.this).setUrl( model.getUrl()).show();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        // When denied permanently, the user is sent to the settings screen;
                        // otherwise only a hint toast appears.
                        if (never) {
                            ToastUtils.show(R.string.common_permission_fail);
                            XXPermissions.gotoPermissionSettings(ActivityTracker.getInstance().getCurrentActivity(), false);
                        } else {
                            ToastUtils.show(R.string.common_permission_hint);
                        }

                    }
                });
    }

    /**
     * 播放出错提示：重新搜索或用浏览器打开
     */
    public final void showErrorHint() {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        SelectPlayerErrorDialog dialog = new SelectPlayerErrorDialog(this);
        dialog.setHint(message);
        dialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setErrorListener(new ErrorListener() {
            @Override
            public void onReselect(DialogView dialogView) {
                // Both branches finish the activity. Only when the source name differs from the
                // given text does a search for the title's name start.
                if (TextUtils.equals(VideoPlayerActivity.getSourceName(VideoPlayerActivity.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    VideoPlayerActivity.this.finish();
                } else {
                    VideoPlayerActivity.this.finish();
                    VideoPlayerActivity activity = VideoPlayerActivity.this;
                    SearchActivity.startActivity(activity, VideoPlayerActivity.getDetailModel(activity).getName());
                }
            }

            @Override
            public void onOpenBrowser(DialogView dialogView) {
                VideoPlayerActivity.openBrowserFrom(VideoPlayerActivity.this);
            }
        });
        dialog.show();
    }

    public final void showConfirmDialog(String message, final String url) {
        // The message becomes the dialog body, and the confirm handler reuses it as the name in
        // the clipboard toast.
        BaseDialog<ConfirmDialog> baseDialog = new ConfirmDialog(VideoPlayerActivity.this);
        baseDialog.setContent(message);

        ConfirmDialog dialog = (ConfirmDialog) baseDialog;
        dialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setConfirmText(getString(R.string.common_confirm));
        dialog.setCancelText(getString(R.string.common_cancel));
        dialog.setListener(new ConfirmListener() {
            @Override
            public void onConfirm(DialogView dialogView) {
                VideoPlayerActivity.copyToClipboardFrom(VideoPlayerActivity.this, url, message);
            }

            @Override
            public void onCancel(DialogView dialogView) {
            }

        });
        dialog.show();

    }

    /**
     * 遥控：显示本机地址，可复制地址或启动投屏服务
     *
     * @param model
     */
    public final void shareUrl(MacPlayModel model) {
        String ip;
        String message;
        // The local address is read once and used both in the hint text and in the copied string.
        ip = NetworkAddress.getLocalIpAddress();
        message = StringDecoder.decode(new byte[]{}, new byte[]{}) + ip + StringDecoder.decode(new byte[]{}, new byte[]{});
        MessageDialog messageDialog = new MessageDialog(VideoPlayerActivity.this);
        messageDialog.setHintText(message);

        messageDialog.setCopyListener(dialogView ->
                copyToClipboard(StringDecoder.decode(new byte[]{}, new byte[]{}) + ip + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
        // Confirming starts the cast server for this episode. Cancelling stops it only if one was
        // started, since castServer may still be null.
        messageDialog.setListener(dialogView -> startCastServer(model));
        messageDialog.setCancelListener(dialogView -> {
            // 投屏服务可能尚未启动
            if (castServer != null) {
                castServer.stop();
            }
        });
        messageDialog.show();

    }

    public final void showItemMenu(MacPlayModel model) {
        final SelectOtherPlayerDialog dialog = new SelectOtherPlayerDialog(VideoPlayerActivity.this).setGravity(Gravity.CENTER);
        // The menu order comes from R.array.player_item_menu. Positions 0 to 4 map to web play,
        // cast, remote, download and copy link, and any other position does nothing.
        dialog.appendItems(Arrays.asList(getResources().getStringArray(R.array.player_item_menu)));
        dialog.setListener((dialogView, position) -> {
            switch (position) {
                case 0:
                    //播放
                    X5WebViewActivity.start(  VideoPlayerActivity.this,model.getUrl(), model.getName());
                    break;
                case 1:
                    //投屏
                    castToScreen(model);

                    break;
                case 2:
                    //遥控
                    shareUrl(model);
                    break;
                case 3:
                    //下载
                    showDownloadDialog(model);
                    break;
                case 4:
                    //拷贝链接
                    copyToClipboard(model.getUrl(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
            }

        });
        dialog.show();
    }

    public final void copyToClipboard(String url, String name) {
        // If the system returns no clipboard, the copy is skipped but the toast with name and url
        // is still shown.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ClipData clip = ClipData.newPlainText(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
        toast(StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
    }

    @Override
    public PlaceholderPresenter createPresenter() {
        return new PlaceholderPresenter();
    }

    @Override
    public void onBackPressed() {
        // videoView gets the back press first. The activity handles it only when videoView returns
        // false.
        if (!videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    @ClickFilter
    public void onClick(View view) {
        try {
            // The view is the single join point argument, the same view aroundOnClick searches
            // for.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            // The first click reads onClick's annotation reflectively; later clicks reuse the
            // cached one.
            Annotation annotation = onClickAnnotation;
            if (annotation == null) {
                annotation = VideoPlayerActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(ClickFilter.class);
                onClickAnnotation = annotation;
            }
            aroundOnClick(this, view, joinPoint, aspect, proceedingJoinPoint, (ClickFilter) annotation);
        } catch (Throwable throwable) {
            // Rethrows any failure unwrapped, including checked exceptions from getDeclaredMethod.
            throw rethrow(throwable);
        }

    }

    /**
     * 防重复点击：同一控件在间隔内的重复点击被忽略
     */
    public static final void aroundOnClick(VideoPlayerActivity activity, View target, JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint, ClickFilter fastClick) {
        Object[] args = proceedingJoinPoint.getArgs();
        View view = null;
        // The view comes from the join point arguments. If it is null, no handler runs.
        for (Object o : args) {
            if (o instanceof View) {
                view = (View) o;
            }
        }
        if (view != null) {
            long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
            long lastClickTime = SingleClickAspect.getLastClickTime(aspect);

            long timeInterval = currentTimeMillis - lastClickTime;
            // Suppose value() were 1000 and the same id was last accepted at 3000 ms. A tap at
            // 3900 is then ignored, while one at 4000 or on any other id proceeds.
            if (timeInterval < fastClick.value() && view.getId() == SingleClickAspect.getLastClickId(aspect)) {
                Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // Records only accepted clicks. The stored time and id are also read by the item
            // listeners' filters.
            SingleClickAspect.setLastClickTime(aspect, currentTimeMillis);
            SingleClickAspect.setLastClickId(aspect, view.getId());
            handleClick(activity, target, proceedingJoinPoint);
        }
    }

    public static final void handleClick(VideoPlayerActivity activity, View view, ProceedingJoinPoint joinPoint){
        switch (view.getId()) {
            case R.id.ll_download://下载
                // Download, cast and remote all act on the play adapter's item at currentIndex, so
                // they need playAdapter to exist.
                activity.showDownloadDialog(activity.playAdapter.getItem(activity.currentIndex));
                break;
            case R.id.ll_cast_screen://投屏
                activity.castToScreen(activity.playAdapter.getItem(activity.currentIndex));
                break;
            case R.id.ll_remotely://遥控器
                activity.shareUrl(activity.playAdapter.getItem(activity.currentIndex));
                break;
            case R.id.tv_select_player:
                // Each sheet receives the adapter's own data list, which lets onSelectSheetItem
                // identify the source by reference.
                activity.showSelectSheet(activity.playAdapter.getData(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case R.id.tv_select_share:
                activity.showSelectSheet(activity.shareAdapter.getData(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case R.id.tv_select_download:
                activity.showSelectSheet(activity.downloadAdapter.getData(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case R.id.tv_error_hint:
                activity.showErrorHint();
                break;
            default:
                break;
        }

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player and stops any cast server after the superclass teardown, then posts
        // event code 4096 through EventBusHelper.
        videoView.release();
        if (castServer != null) {
            castServer.stop();
        }
        EventBusHelper.post(new MessageEvent<>(4096));

    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses and resumes with the activity's visibility.
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.resume();
    }

    @Override
    public void initListener() {
        // Reads the two extras put by start. This runs after initData, since checkAdToday needs
        // adHelper and adHintText.
        detailModel = (MacDetailModel) getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sourceName = getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        checkAdToday();
        if (detailModel != null&&detailModel.getMacModel()!=null) {
            // The key is the hashCode of name plus picture as text, for example "-12345". Two
            // titles with the same name and picture therefore share one key.
            videoKey =String.valueOf((detailModel.getMacModel().getName() + detailModel.getPic()).hashCode());
            String json = new com.google.gson.Gson().toJson(detailModel);
            DatabaseHelper.getInstance(this).saveValue(videoKey, json, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Restores the saved episode index. parseInt throws NumberFormatException if the
            // stored or default text is not an integer.
            currentIndex = Integer.parseInt(DatabaseHelper.getInstance(this).queryValue(videoKey, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
            // bindDetail must come first because it creates playerController, which bindPlayLists
            // uses through updatePlayerSource.
            bindDetail(detailModel);
            bindPlayLists(detailModel, currentIndex);

            // Runs after the adapters exist, so the restored index is highlighted in every list
            // that was bound.
            syncSelection(currentIndex);
            setupFavorite();
        }
    }

    public final void bindPlayLists(MacDetailModel model, int episode) {
        // Walks every play-list entry and skips those without a flag. An entry whose type matches
        // replaces the adapter built by any earlier matching entry.
        for (int i = 0; i < model.getPlayList().size(); i++) {
            MacDlModel dlModel = model.getPlayList().get(i);
            MacFlagModel flag = dlModel.getFlag();
            if (flag != null) {
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flag.getType())) {
                    // Fresh lists are built for the play type. updatePlayerSource then starts the
                    // saved episode before the play adapter is created.
                    playUrls = new ArrayList<>();
                    playNames = new ArrayList<>();
                    for (int j = 0; j < dlModel.getUrlList().size(); j++) {
                        playUrls.add(dlModel.getUrlList().get(j).getUrl());
                        playNames.add(dlModel.getUrlList().get(j).getName());
                    }
                    //更新播放源
                    updatePlayerSource(playUrls, playNames, episode);
                    //创建播放列表适配器
                    playAdapter = new CategoryTabAdapter(dlModel.getUrlList());
                    //创建布局管理器
                    playLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                    //设置到RecyclerView
                    playListView.setLayoutManager(playLayoutManager);
                    //绑定适配器
                    playListView.setAdapter(playAdapter);
                    //设置点击事件
                    playAdapter.setOnItemClickListener(playItemClickListener);
                    //设置长按事件
                    playAdapter.setOnItemLongClickListener(playItemLongClickListener);
                    // With an empty URL list, the adapter is still set but the hint, list and
                    // select layout stay as the layout defines them.
                    if (dlModel.getUrlList().size() > 0) {
                        //显示提示文字
                        playHintText.setVisibility(View.VISIBLE);
                        //显示列表
                        playListView.setVisibility(View.VISIBLE);
                        //显示选集更多操作
                        playSelectLayout.setVisibility(View.VISIBLE);
                    }
                }
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flag.getType())) {
                    // Share entries get an adapter, a centring manager and the share click
                    // listener; they have no long-press handler.
                    shareAdapter = new CategoryTabAdapter(dlModel.getUrlList());

                    shareLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                    shareListView.setLayoutManager(shareLayoutManager);

                    shareListView.setAdapter(shareAdapter);
                    shareAdapter.setOnItemClickListener(shareItemClickListener);
                    if (dlModel.getUrlList().size() > 0) {
                        shareSelectLayout.setVisibility(View.VISIBLE);
                        shareListView.setVisibility(View.VISIBLE);
                    }
                }
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flag.getType())) {
                    // Download entries are bound the same way, using downloadItemClickListener for
                    // taps.
                    downloadAdapter = new CategoryTabAdapter(dlModel.getUrlList());

                    downloadLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                    downloadListView.setLayoutManager(downloadLayoutManager);

                    downloadListView.setAdapter(downloadAdapter);
                    downloadAdapter.setOnItemClickListener(downloadItemClickListener);
                    if (dlModel.getUrlList().size() > 0) {
                        downloadSelectLayout.setVisibility(View.VISIBLE);
                        downloadListView.setVisibility(View.VISIBLE);

                    }
                }
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(flag.getType())) {
                    dlModel.getUrlList();
                }
            }
        }
    }

    public final void bindDetail(MacDetailModel model) {
        // Loads the poster into the icon and later into the player's thumbnail view.
        ImageLoader.with(this).load(model.getPic()).into(iconImage);
        //标题
        titleText.setText( model.getName());
        //影片信息
        infoText.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), model.getType(), model.getLang(), model.getNote()));
        detailsText.setText(TextUtils.isEmpty(model.getDes()) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : model.getDes());

        // The player is created and attached here; playerController must be set before any
        // updatePlayerSource call.
        DetailVideoPlayer videoPlayer = new DetailVideoPlayer();
        videoPlayer.attach(videoView);
        playerController = videoPlayer;

        ImageLoader.with(this).load(model.getPic()).into(playerController.getThumbView());

        playerController.disableOrientation();
        playerController.addErrorView();
        playerController.addCompleteView();
        playerController.addEpisodeView();
        playerController.addScaleView();
        playerController.addSpeedView();
        playerController.addControlView();

        playerController.enableProgressSaving();
        // When the player moves to another episode, the index is saved, currentIndex is updated
        // and the lists are synced. updatePlayerSource is not called, so the player is not
        // reloaded from here.
        playerController.setEpisodeListener(position -> {
            DatabaseHelper.getInstance(this).saveValue(videoKey, String.valueOf(position), StringDecoder.decode(new byte[]{}, new byte[]{}));
            currentIndex = position;
            syncSelection(position);
        });
        // After playback finishes, the error hint dialog is shown after a 1000 ms delay.
        playerController.setFinishListener(() -> postDelayedCancellable(this::showErrorHint, 1000L));
        // The control view is disabled after all views are added, then the countdown is bound.
        playerController.getControlView().setEnabled(false);
        playerController.bindCountDown();

    }

    /**
     * 判断今天是否观看过广告
     */
    @SuppressLint("SimpleDateFormat")
    public final void checkAdToday() {

        // Formats the current time with the pattern, so the comparison below works on text, not
        // timestamps.
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        todayDate = dateFormat.format(new Date(System.currentTimeMillis()));
        savedAdDate = DatabaseHelper.getInstance(VideoPlayerActivity.this).queryValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "");

        // Equal text means the ad date recorded for today, so the hint is hidden. Any other value,
        // including the empty default, triggers AdHelper.showAd.
        if (savedAdDate.equals(todayDate)) {
            adHintText.setVisibility(View.GONE);
        } else {
            adHelper.showAd(this, this);
        }
    }


    public final void setupFavorite() {
        // The initial state comes from whether a row exists under videoKey; the two drawables are
        // loaded once and reused by the toggle.
        favorited = DatabaseHelper.getInstance(this).exists(videoKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Drawable notFavoritedDrawable = getResources().getDrawable(R.drawable.ic_start_1);
        Drawable favoritedDrawable = getResources().getDrawable(R.drawable.ic_start_2);

        // notFavoritedDrawable为未收藏状态，favoritedDrawable为已收藏状态
        startText.setCompoundDrawablesWithIntrinsicBounds(favorited ? favoritedDrawable:notFavoritedDrawable, null, null, null);
        startText.setTextColor(favorited ? getResources().getColor(R.color.colorCancel) : Color.BLACK);
        startText.setText(favorited?StringDecoder.decode(new byte[]{}, new byte[]{}):StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Each tap flips the state. Removing deletes the row, and adding stores the detail as JSON
        // under videoKey. Both post code 4097, and nothing happens when getMacModel() is null.
        startLayout.setOnClickListener(v -> {
            if (detailModel.getMacModel()!=null) {
                if (favorited) {
                    startText.setCompoundDrawablesWithIntrinsicBounds(notFavoritedDrawable, null, null, null);
                    startText.setTextColor(Color.BLACK);
                    startText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    DatabaseHelper.getInstance(this).removeRow(videoKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    EventBusHelper.post(new MessageEvent<>(4097));
                    favorited = false;
                } else {
                    startText.setCompoundDrawablesWithIntrinsicBounds(favoritedDrawable, null, null, null);
                    startText.setTextColor(getResources().getColor(R.color.colorCancel));
                    startText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String json = new com.google.gson.Gson().toJson(detailModel);
                    DatabaseHelper.getInstance(this).saveValue(videoKey, json, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    EventBusHelper.post(new MessageEvent<>(4097));
                    favorited = true;
                }
            }
        });
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
    }

    @Override
    public void onTitleClick(View view) {
        super.onTitleClick(view);
    }

    /**
     * 用浏览器打开
     */
    public final void openBrowser() {
        // The intent carries only data and no action. If no activity accepts it, the exception is
        // caught and a toast appears instead.
        Intent intent = new Intent();
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})));
        try {
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The generic cast makes call sites see an unchecked exception while the original Throwable is
     * thrown unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
