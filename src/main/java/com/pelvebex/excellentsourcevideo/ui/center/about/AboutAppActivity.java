/*
 * Shows the app version name and asks an update presenter to check for updates. When the presenter
 * reports a result, an update offer is shown for that model.
 */
package com.pelvebex.excellentsourcevideo.ui.center.about;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.model.UpdateModel;
import com.pelvebex.excellentsourcevideo.mvp.BaseMvpActivity;

import app.config.AppConfig;
import app.update.UpdateOffer;
import app.update.contract.UpdateView;
import app.update.presenter.UpdatePresenter;

public class AboutAppActivity extends BaseMvpActivity<UpdatePresenter> implements UpdateView {

    public AppCompatTextView versionView;

    @Override
    public void initData() {
        // Creates and attaches the presenter that initListener later calls.
        super.initData();
        versionView = findViewById(R.id.tv_version);
        versionView.setText(AppConfig.getVersionName());
    }

    @Override
    public UpdatePresenter createPresenter() {
        return new UpdatePresenter();
    }


    @Override
    public void initListener() {
        // Uses the presenter set in initData, so this only works once initData has run.
        presenter.checkUpdate();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_app;
    }

    @Override
    public void onUpdateReceived(UpdateModel model) {
        UpdateOffer.show(this, model);
    }
}
