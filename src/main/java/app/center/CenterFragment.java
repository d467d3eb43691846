/*
 * Runs a personal-center screen that lists cached video details, links to other screens and offers
 * share, group-link, feedback and reward actions. attachPresenter binds the views, routes the
 * clickable ids to onClick and asks the presenter to check for updates. initData reads those bound
 * views, so it needs attachPresenter to have run first. It fills the record list from the database
 * and hides the record label and list when nothing is cached. onUpdate keeps the UpdateModel that
 * the share and group clicks read later, and an event-bus message with code 4096 reloads the list
 * in place.
 */
package app.center;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.aop.PermissionsAspect;
import com.pelvebex.excellentsourcevideo.model.MessageEvent;
import com.pelvebex.excellentsourcevideo.model.UpdateModel;
import com.pelvebex.excellentsourcevideo.ui.center.engine.EngineActivity;
import com.pelvebex.excellentsourcevideo.ui.center.like.LikeVideoListActivity;
import com.pelvebex.excellentsourcevideo.ui.center.localvideo.LocalVideoActivity;
import com.pelvebex.excellentsourcevideo.ui.center.setting.SettingActivity;
import com.pelvebex.excellentsourcevideo.ui.center.videorecord.VideoRecordListActivity;
import com.pelvebex.excellentsourcevideo.ui.home.reward.RewardActivity;
import com.pelvebex.excellentsourcevideo.ui.videoplayer.VideoPlayerActivity;
import com.pelvebex.excellentsourcevideo.widget.HintLayout;
import com.fenvorix.mac.library.model.MacDetailModel;

import core.StringDecoder;
import app.ui.adapter.VideoRecordStripAdapter;
import app.annotation.ClickFilter;
import app.annotation.PermissionRequest;
import app.base.DialogView;
import app.update.listener.UpdateListener;
import app.center.presenter.CenterPresenter;
import app.cache.DatabaseHelper;
import app.cast.dialog.ConfirmDialog;
import app.cast.dialog.ConfirmListener;
import app.mvp.PresenterActivity;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public class CenterFragment
        extends PresenterActivity<CenterPresenter>
        implements UpdateListener, OnItemClickListener {

    private AppCompatTextView tvRecord;
    private RecyclerView recordList;
    private LinearLayout tagLayout;
    private AppCompatTextView tvQq;

    /**
     * Takes no arguments and returns a fresh instance, so each caller gets its own copy with no
     * shared state.
     */
    public static CenterFragment newInstance() {
        return new CenterFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_center;
    }

    @Override
    public HintLayout getHintLayout() {
        // Returns null, so this screen supplies no HintLayout.
        return null;
    }

    @Override
    public void initData() {
        // Zero cached records makes both the label and the list GONE, and one or more makes both
        // VISIBLE. The same rule is applied again in onEventBusCome.
        macDetailList = loadMacDetails();
        tvRecord.setVisibility(macDetailList.size() > 0 ? View.VISIBLE : View.GONE);
        recordList.setVisibility(macDetailList.size() > 0 ? View.VISIBLE : View.GONE);
        videoRecordAdapter = new VideoRecordStripAdapter(macDetailList);
        recordList.setAdapter(videoRecordAdapter);
        // This instance is registered as the listener, so taps on strip items reach onItemClick.
        videoRecordAdapter.setOnItemClickListener(this);
    }

    @Override
    public CenterPresenter createPresenter() {
        return new CenterPresenter();
    }

    @Override
    public void attachPresenter() {
        super.attachPresenter();
        tagLayout = findViewById(R.id.ll_tag);
        recordList = findViewById(R.id.rv_vod_record);
        tvRecord = findViewById(R.id.tv_record);
        tvQq = findViewById(R.id.tv_qq);
        // Each of these ten ids has a matching case in onClick.
        setClickListeners(R.id.tv_record, R.id.tv_like, R.id.tv_local, R.id.tv_engine, R.id.tv_setting, R.id.tv_share_app, R.id.ll_feedback_app, R.id.ll_qq, R.id.mTvSupportAuthor, R.id.mTvClearAd);
        ImmersionBar.setTitleBar(getAttachActivity(), tagLayout);
        // This screen receives an UpdateModel through onUpdate.
        presenter.checkUpdate();
    }

    /**
     * Stays null until onUpdate runs, and the share and group-link clicks do nothing while it is
     * null.
     */
    private UpdateModel updateModel;

    @Override
    public void onUpdate(UpdateModel updateModel) {
        // A null model leaves the label text unchanged but still overwrites the stored field with
        // null.
        if (updateModel != null) {
            tvQq.setText(updateModel.getQqNumber());
        }
        this.updateModel = updateModel;
    }

    private VideoRecordStripAdapter videoRecordAdapter;
    /**
     * Replaced with a whole new list on every reload rather than edited in place.
     */
    private List<MacDetailModel> macDetailList;

    @ClickFilter
    @Override
    public void onClick(View v) {
        // Of the three dialog cases, feedback passes reward false, while clear-ad and support pass
        // true, which decides what the dialog's confirm button does.
        switch (v.getId()) {
            case R.id.ll_feedback_app:
                showConfirmDialog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                break;
            case R.id.ll_qq:
                if (updateModel != null) {
                    // An empty key makes openQqGroup return without launching anything.
                    openQqGroup(updateModel.getQqGroupKey());
                }
                break;
            case R.id.mTvClearAd:
                showConfirmDialog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                break;
            case R.id.mTvSupportAuthor:
                showConfirmDialog(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                break;
            case R.id.tv_like:
                startActivity(LikeVideoListActivity.class);
                break;
            case R.id.tv_record:
                startActivity(VideoRecordListActivity.class);
                break;
            case R.id.tv_setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.tv_engine:
                startActivity(EngineActivity.class);
                break;
            case R.id.tv_local:
                // Goes through the permission-gated startLocal rather than opening the screen
                // directly.
                startLocal();
                break;
            case R.id.tv_share_app:
                if (updateModel != null) {
                    shareApp(updateModel.getShareAppUrl());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onEventBusCome(MessageEvent event) {
        // Only code 4096 is handled, and any other code is ignored.
        switch (event.getCode()) {
            case 4096:
                macDetailList = loadMacDetails();
                tvRecord.setVisibility(macDetailList.size() > 0 ? View.VISIBLE : View.GONE);
                recordList.setVisibility(macDetailList.size() > 0 ? View.VISIBLE : View.GONE);
                // Reuses the adapter made in initData, so initData must have run before this event
                // arrives.
                videoRecordAdapter.setNewData(macDetailList);
                break;
        }
    }

    @ClickFilter
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is cast to MacDetailModel, and a null item skips the launch.
        MacDetailModel detail = (MacDetailModel) adapter.getItem(position);
        if (detail != null) {
            VideoPlayerActivity.start(getContext(), detail, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void shareApp(String shareAppUrl) {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The share URL is appended to a decoded prefix to form the shared text.
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + shareAppUrl);
        // Wraps the intent in a system chooser so the user picks the target app.
        startActivity(Intent.createChooser(intent, StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * Confirm opens RewardActivity when reward is true and sends the feedback email when it is
     * false. Cancel only closes the dialog.
     */
    private void showConfirmDialog(String title, String message, boolean reward) {
        new ConfirmDialog(getContext())
                .setTitle(title)
                .setContent(message)
                .setConfirmText(getString(R.string.common_confirm))
                .setCancelText(getString(R.string.common_cancel))
                .setListener(new ConfirmListener() {
                    @Override
                    public void onConfirm(DialogView view) {
                        if (reward) {
                            startActivity(RewardActivity.class);
                        } else {
                            sendFeedbackEmail();
                        }
                    }

                    @Override
                    public void onCancel(DialogView view) {
                    }
                })
                .show();
    }

    /**
     * Describes the execution of startLocal and is built once in the static initializer below.
     */
    public static JoinPoint.StaticPart startLocalPointcut;

    static {
        Factory factory = new Factory("CenterFragment.java", CenterFragment.class);
        startLocalPointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "startLocal", "app.center.CenterFragment", "", "", "", "void"), 0);
    }

    // Hand-woven PermissionsAspect advice: the body runs once the permissions are granted
    @PermissionRequest({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    private void startLocal() {
        // The screen is passed as both this and target. The closure set next holds the body that
        // runs when the join point proceeds.
        ProceedingJoinPoint pjp = (ProceedingJoinPoint) Factory.makeJP(startLocalPointcut, this, this);
        pjp.set$AroundClosure(new AroundClosure() {
            @Override
            public Object run(Object[] args) {
                startActivity(LocalVideoActivity.class);
                return null;
            }
        });
        try {
            // The name string must match the method's declared name, or the lookup throws and is
            // rethrown as IllegalStateException.
            PermissionRequest annotation = CenterFragment.class.getDeclaredMethod("startLocal").getAnnotation(PermissionRequest.class);
            PermissionsAspect.getInstance().requestPermission(pjp, annotation);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    private void openQqGroup(String qqGroupKey) {
        // An empty key returns early without building an intent.
        if (qqGroupKey.isEmpty()) {
            return;
        }
        Intent intent = new Intent();
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + qqGroupKey));
        // Launch failures, such as ActivityNotFoundException when no app handles the URI, are
        // caught and shown as a toast.
        try {
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads every record stored under one key and parses each value as JSON. A record that fails
     * to parse is logged and skipped, so three records with a bad middle one yield two items,
     * newest first.
     */
    public List<MacDetailModel> loadMacDetails() {
        List<DatabaseHelper.CacheRecord> list = DatabaseHelper.getInstance(getContext()).queryAll(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<MacDetailModel> videoContentList = new ArrayList<>();
        // Walk the stored records backwards so the newest comes first
        for (int i = list.size() - 1; i >= 0; i--) {
            try {
                // A new Gson instance is created for each record.
                videoContentList.add(new Gson().fromJson(list.get(i).getValue(), MacDetailModel.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return videoContentList;
    }

    private void sendFeedbackEmail() {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})));
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        startActivity(intent);
    }

    @Override
    public boolean isEventBusEnabled() {
        // Returning true lets this screen receive onEventBusCome messages.
        return true;
    }

    @Override
    public boolean isLoadingDisabled() {
        // Returns the opposite of the parent's value, and the two overrides below invert their
        // flags the same way.
        return !super.isLoadingDisabled();
    }

    @Override
    public boolean isRetryDisabled() {
        return !super.isRetryDisabled();
    }

    @Override
    public boolean isEmptyViewDisabled() {
        return !super.isEmptyViewDisabled();
    }

}
