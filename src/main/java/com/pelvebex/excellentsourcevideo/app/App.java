/*
 * Sets up the application. A static block registers the default pull-to-refresh header and footer
 * before any SmartRefreshLayout is created. onCreate stores the instance and then runs initSdks,
 * which sets up crash capture, analytics, toasts, the video player, activity tracking, networking,
 * swipe-back, MAC sync and the casting SDK in a fixed order.
 */
package com.pelvebex.excellentsourcevideo.app;

import android.app.Application;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;
import com.hjq.toast.ToastUtils;
import com.hpplay.sdk.source.api.IBindSdkListener;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.pelvebex.excellentsourcevideo.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.simple.spiderman.SpiderMan;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.cache.ActivityTracker;
import app.config.AppConfig;
import app.http2.RemoteRequest;
import app.net.NetworkBootstrap;
import app.setting.DefaultSettingItem;
import app.setting.SettingItem;
import com.pelvebex.excellentsourcevideo.common.BaseActivity;
import app.util.AdHelper;
import app.util.MacHelper;
import core.StringDecoder;
import com.billy.android.swipe.SmartSwipeBack;
import com.tencent.smtt.sdk.QbSdk;
import app.mac.decode.NetClient;
import com.yanzhenjie.nohttp.NoHttp;

import com.hjq.http.EasyConfig;
import okhttp3.OkHttpClient;

/**
 * 应用Application
 */
public class App extends Application{
    static {
        //设置全局默认的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Every default refresh header uses the app's colorAccent for its spinner.
            MaterialHeader header = new MaterialHeader(context);
            header.setColorSchemeColors(context.getResources().getColor(R.color.colorAccent));
            return header;
        });


        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            ClassicsFooter classicsFooter = new ClassicsFooter(context);
            // The classic footer's icon is set to a size of 20.
            classicsFooter.setDrawableSize(20.0F);
            return classicsFooter;
        });
    }

    /**
     * Null until onCreate runs; volatile makes the assignment visible to other threads.
     */
    public static volatile App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before initSdks, because MacHelper.syncMacs and the Lelink bind use this
        // static field instead of the app argument.
        instance = this;
        initSdks(this);
    }

    /**
     * 初始化三方Sdk
     *
     * @param app
     */
    public static void initSdks(Application app) {
        SpiderMan.init(app);
        initAutoService(app);
        initUMengSdk(app);
        initToasty(app);
        initVideoSdk(app);
        // PermissionsAspect depends on this registration to find the current activity.
        initActivityTracker(app);
        initHttpSdk(app);
        NoHttp.initialize(app);
        NetClient.Companion.setFactory(new RemoteRequest());
        // Swipe-back is allowed for every activity that is not a BaseActivity; a BaseActivity
        // decides for itself through isSwipeBackEnabled.
        SmartSwipeBack.activitySlidingBack(app, activity -> {
            if (activity instanceof BaseActivity) {
                return ((BaseActivity) activity).isSwipeBackEnabled();
            } else {
                return true;
            }
        });
        MacHelper.syncMacs(instance);

        // The bind callback is empty, so a failed bind is not reported anywhere.
        LelinkSourceSDK.getInstance().bindSdk(instance, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), new IBindSdkListener() {
            @Override
            public void onBindCallback(boolean success) {

            }
        });
    }

    private static void initAutoService(Application app) {
        new AdHelper().init(app);
    }

    private static void initUMengSdk(Application application) {
        // 在程序第一个Activity的onCreate方法前初始化
        UMConfigure.init(application, StringDecoder.decode(new byte[]{}, new byte[]{})
                , StringDecoder.decode(new byte[]{}, new byte[]{})
                , UMConfigure.DEVICE_TYPE_PHONE, null);

        // 统计Activity界面
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        // 调试模式下开启友盟日志
        UMConfigure.setLogEnabled(AppConfig.isDebug());
    }

    /**
     * 初始化 Toast 框架
     */
    private static void initToasty(Application application) {
        ToastUtils.init(application);
    }

    private static void initVideoSdk(Application application) {
        // Player logging is always on, whatever the debug flag, and playback uses the Ijk player
        // factory.
        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setLogEnabled(true)
                .setPlayerFactory(IjkPlayerFactory.create())
                .build());
    }

    /**
     * 初始化应用状态跟踪监听器
     *
     * @param application
     */
    private static void initActivityTracker(Application application) {
        ActivityTracker.getInstance().register(application);
    }


    /**
     * 初始化网络请求框架
     */
    private static void initHttpSdk(Application context) {
        // The X5 environment starts with no callback, so its result is not observed here.
        QbSdk.initX5Environment(context, null);
        // Debug builds point the HTTP client at DefaultSettingItem, and other builds at
        // SettingItem.
        SettingItem setting = AppConfig.isDebug() ?
                new DefaultSettingItem() : new SettingItem();
        EasyConfig config = EasyConfig.with(new OkHttpClient());
        config.setLogEnabled(AppConfig.isDebug());
        config.setServer(setting);
        config.setHandler(new NetworkBootstrap());
        // Failed requests are retried up to three times.
        config.setRetryCount(3);
        // into() installs the configuration, so every setter above must be called before it.
        config.into();
    }

}
