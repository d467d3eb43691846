/*
 * Main screen: a ViewPager holds five fragment tabs and a BottomNavigationView switches between
 * them. initData wires the bar and registers with NavigationBinder. initListener fills the pager,
 * starts the update and MAC checks on the SettingPresenter, and schedules a once-per-date notice.
 * The presenter reports back through showUpdate and showTestMac. Event-bus messages can jump to
 * the classification tab or show an update dialog. Key presses go to the current fragment first.
 * Back presses go through FastClickGuard before the app exits. onDestroy detaches the pager
 * adapter and the bar listener.
 */
package com.pelvebex.excellentsourcevideo.ui.home.homewelcome;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.model.MessageEvent;
import com.pelvebex.excellentsourcevideo.model.TestMacData;
import com.pelvebex.excellentsourcevideo.model.UpdateModel;
import com.pelvebex.excellentsourcevideo.mvp.BaseMvpActivity;

import core.StringDecoder;
import app.video.core.base.BaseFragment;
import app.base.DialogView;
import app.video.core.common.TabPagerAdapter;
import app.cast.dialog.ConfirmDialog;
import app.video.core.dialog.MacForceDialog;
import app.cast.dialog.SelectPlayerErrorDialog;
import app.cache.ActivityTracker;
import app.cache.DatabaseHelper;
import app.cache.FastClickGuard;
import app.config.AppConfig;
import app.video.core.support.NavigationBinder;
import app.center.CenterFragment;
import app.ui.classification.ClassificationFragment;
import app.film.find.FindFragment;
import home.fragment.HomeFragment;
import home.welcome.WelcomeListener;
import app.setting.presenter.SettingPresenter;
import app.setting.view.SettingView;
import app.hot.fragment.HotFragment;
import app.update.UpdateOffer;
import app.util.EventBusHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * desc   : 首页活动
 */
public class HomeActivity extends BaseMvpActivity<SettingPresenter>
        implements SettingView, NavigationBinder.Visibility, BottomNavigationView.OnNavigationItemSelectedListener {

    public ViewPager viewPager;
    public BottomNavigationView bottomNavigation;
    public TabPagerAdapter<BaseFragment> pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
    }

    @Override
    public void onTitleClick(View view) {
        super.onTitleClick(view);
    }

    @Override
    public void initData() {
        super.initData();
        viewPager = findViewById(R.id.vp_home_pager);
        bottomNavigation = findViewById(R.id.bv_home_navigation);
        // Passing null removes the bar's icon tint, so menu icons draw in their own colours.
        bottomNavigation.setItemIconTintList(null);
        bottomNavigation.setOnNavigationItemSelectedListener(this);
        // This activity implements NavigationBinder.Visibility, so the binder can call
        // hideNavigation and showNavigation on it.
        NavigationBinder.bind(this)
                .attach(this);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        // Inverts whatever the base class returns, so this screen's swipe-back setting is always
        // the opposite of the default.
        return !super.isSwipeBackEnabled();
    }

    /**
     * Opts this screen into the base class's event-bus handling, which is delivered to
     * onEventBusCome.
     */
    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isTitleBarVisible() {
        return false;
    }

    @Override
    public void initListener() {
        // Fragment order matters: position 1 must stay ClassificationFragment, because
        // selectClassificationTab checks menu item index 1.
        pagerAdapter = new TabPagerAdapter<>(this);
        pagerAdapter.addFragment(HomeFragment.newInstance());
        pagerAdapter.addFragment(ClassificationFragment.newInstance());
        pagerAdapter.addFragment(HotFragment.newInstance());
        pagerAdapter.addFragment(FindFragment.newInstance());
        pagerAdapter.addFragment(CenterFragment.newInstance());
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count (5), so the pager keeps every visited tab's fragment
        // alive instead of rebuilding it on each switch.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        // Both requests report back asynchronously, through showUpdate and showTestMac.
        presenter.loadUpdate();
        presenter.loadTestMac();
        showDailyNoticeIfNeeded();
    }

    /**
     * Shown when the event bus delivers code 4105.
     */
    public final void showUpdateDialog() {
        new ConfirmDialog(this)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setContent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setListener(dialog -> {
                })
                .show();
    }

    @Override
    public void showUpdate(UpdateModel data) {
        applyUpdate(data);
    }

    /**
     * UpdateOffer decides how the update data is presented; this activity only supplies itself and
     * the model.
     */
    public final void applyUpdate(UpdateModel updateModel) {
        UpdateOffer.show(this, updateModel);
    }

    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    public static void handleSharedEvent(DialogView v) {
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning true lets the bar mark the tapped item as selected. An unknown id returns
        // false and leaves the selection unchanged.
        switch (item.getItemId()) {
            case R.id.menu_home:
                pagerAdapter.selectFragment(HomeFragment.class);
                return true;
            case R.id.menu_classification:
                pagerAdapter.selectFragment(ClassificationFragment.class);
                return true;
            case R.id.menu_hot:
                pagerAdapter.selectFragment(HotFragment.class);
                return true;
            case R.id.menu_find:
                pagerAdapter.selectFragment(FindFragment.class);
                return true;
            case R.id.menu_my:
                pagerAdapter.selectFragment(CenterFragment.class);
                return true;
            default:
                return false;
        }
    }

    @SuppressLint("SimpleDateFormat")
    public final void showDailyNoticeIfNeeded() {
        // The pattern sets how often the notice can appear. Because the result is compared as a
        // plain string, two times that format the same count as one period.
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String now = sdf.format(new Date(System.currentTimeMillis()));
        String value = DatabaseHelper.getInstance(this)
                .queryValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        // The notice is shown only when today's date differs from the stored one
        if (!now.equals(value)) {
            // The dialog is built 1.5 s after start through a cancellable post, so a pending post
            // can be dropped rather than running against a finished activity.
            postDelayedCancellable(() -> {
                new SelectPlayerErrorDialog(HomeActivity.this)
                        .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .setHint(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .setHintColor(Color.BLACK)
                        .setSelectText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .setQqText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .setListener(new WelcomeListener(HomeActivity.this))
                        .show();
            }, 1500);
        }
    }

    @Override
    public void hideNavigation(int offset) {
        // GONE removes the bar from layout entirely rather than just hiding it.
        bottomNavigation.setVisibility(View.GONE);
    }

    @Override
    public void showNavigation() {
        bottomNavigation.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // When FastClickGuard reports a fast click, the app exits. Otherwise only the exit hint is
        // shown, and another press is needed.
        if (FastClickGuard.isFastClick()) {
            // With false, the task moves to the background only if this activity is the task's
            // root.
            moveTaskToBack(false);
            // Every tracked activity is finished 300 ms after the task moves to the background.
            postDelayedCancellable(() -> ActivityTracker.getInstance()
                    .finishAll(), 300);
        } else {
            toast(R.string.home_exit_hint);
        }
    }

    @Override
    public void onDestroy() {
        // Detaching the adapter and the listener before super.onDestroy drops the pager's and the
        // bar's references back to this activity.
        viewPager.setAdapter(null);
        bottomNavigation.setOnNavigationItemSelectedListener(null);
        super.onDestroy();
    }

    @Override
    public void onEventBusCome(MessageEvent event) {
        // Codes 4098, 4100 and 4101 each post a sticky follow-up (4102, 4103, 4104) before
        // switching tabs. A sticky event is kept, so a subscriber that registers later still
        // receives it. Code 4099 only switches tabs, 4105 shows the update dialog, and any other
        // code is ignored.
        switch (event.getCode()) {
            case 4098:
                EventBusHelper.postSticky(new MessageEvent<>(4102));
                selectClassificationTab();
                break;
            case 4099:
                selectClassificationTab();
                break;
            case 4100:
                EventBusHelper.postSticky(new MessageEvent<>(4103));
                selectClassificationTab();
                break;
            case 4101:
                EventBusHelper.postSticky(new MessageEvent<>(4104));
                selectClassificationTab();
                break;
            case 4105:
                showUpdateDialog();
                break;
        }
    }

    public final void selectClassificationTab() {
        // Marks the bar item and selects the pager fragment together so the two stay in step.
        // Index 1 must match the order of the bar's menu and the pager's fragments.
        bottomNavigation.getMenu().getItem(1).setChecked(true);
        pagerAdapter.selectFragment(ClassificationFragment.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The visible fragment gets the key first. Only a key it does not consume reaches the
        // default handling.
        BaseFragment baseFragment = pagerAdapter.getCurrentFragment();
        if (baseFragment.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showUpdateInfo(UpdateModel data) {
    }

    @Override
    public void showTestMac(TestMacData data) {
        // The dialog appears only when the current MAC equals one of the five names and the data's
        // force flag is true. Otherwise nothing is shown.
        String test = AppConfig.getCurrentMac();
        if (test.equals(data.getName1())
                || test.equals(data.getName2())
                || test.equals(data.getName3())
                || test.equals(data.getName4())
                || test.equals(data.getName5())) {
            if (data.isIsForce()) {
                new MacForceDialog(this)
                        .setMacData(data.getMacData())
                        .setForce(data.isIsForce())
                        .setMacContent(data.getMacContent())
                        .setMacUrl(data.getMacUrl())
                        .show();
            }
        }
    }
}
