/*
 * Settings screen that shows the cache size and a version label, clears the caches, opens the
 * about screen and asks an update presenter to check for a new version. initData binds the views
 * and registers the clickable rows. initListener then fills the labels, so it needs initData to
 * have run first. A tap on the update row goes to the presenter, whose answer comes back through
 * onUpdate and ends as either an update offer or a toast.
 */
package com.pelvebex.excellentsourcevideo.ui.center.setting;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.toast.ToastUtils;
import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.model.UpdateModel;
import com.pelvebex.excellentsourcevideo.mvp.BaseMvpActivity;
import com.pelvebex.excellentsourcevideo.ui.center.about.AboutAppActivity;

import core.StringDecoder;
import app.annotation.ClickFilter;
import app.config.AppConfig;
import app.cache.CacheUtils;
import app.glide.ImageLoader;
import app.update.UpdateOffer;
import app.update.listener.UpdateListener;
import app.update.presenter2.UpdatePresenter;

public class SettingActivity extends BaseMvpActivity<UpdatePresenter> implements UpdateListener {

    public TextView tvCache;
    public AppCompatTextView tvUpdateStatus;

    @Override
    public void initData() {
        super.initData();
        tvCache = findViewById(R.id.tv_cache);
        tvUpdateStatus = findViewById(R.id.tv_update_status);

        // These three ids are the only cases onClick handles.
        setClickListeners(R.id.ll_cache, R.id.tv_about_app, R.id.ll_update);
    }

    @Override
    public void onUpdate(UpdateModel model) {
        handleUpdateModel(model);
    }

    @Override
    public void initListener() {
        tvCache.setText(CacheUtils.getCacheSize(this));
        // The label is a decoded format pattern, with the version name passed as its single
        // argument.
        tvUpdateStatus.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig.getVersionName()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @ClickFilter
    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.ll_cache) {
            clearCacheAndRefresh();
        } else if (id == R.id.tv_about_app) {
            startActivity(AboutAppActivity.class);
        } else if (id == R.id.ll_update) {
            // The presenter reports back through onUpdate, not through a return value here.
            presenter.checkUpdate();
        }
    }

    public final void handleUpdateModel(UpdateModel model) {
        // When UpdateOffer.show returns false, no offer was presented, and the toast saying the
        // app is current is shown instead.
        if (!UpdateOffer.show(this, model)) {
            ToastUtils.show(R.string.update_latest);
        }
    }

    // Memory cache is cleared right away, disk cache on a worker thread; the size label is refreshed after a delay.
    public final void clearCacheAndRefresh() {
        ImageLoader.get(getActivity()).clearMemory();

        new Thread(() -> ImageLoader.get(this.getActivity()).clearDiskCache()).start();
        CacheUtils.clearCache(this);
        // The size is read again 500 ms later by a delayed post, not right after clearing.
        postDelayedCancellable(() -> tvCache.setText(CacheUtils.getCacheSize(this.getActivity())), 500);
    }

    @Override
    public UpdatePresenter createPresenter() {
        return new UpdatePresenter();
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
    }

    @Override
    public void onTitleClick(View view) {
        super.onTitleClick(view);
    }
}
