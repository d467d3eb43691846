package com.pelvebex.excellentsourcevideo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hjq.http.EasyConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.http2.RemoteRequest;
import app.mac.decode.NetClient;
import app.setting.SettingItem;
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewManager;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void onCreateSetsUpTheSdksUntilTheHiddenSourceListAddress() {
        // App.instance must be the Application Robolectric created.
        assertSame(RuntimeEnvironment.getApplication(), App.instance);
        // UMeng starts whole (its asms part is in the build): no "SDK init failed" toast
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ShadowToast.shownToastCount());
        // The MacCMS requests go through NoHttp's stand-in
        assertTrue(NetClient.Companion.getFactory() instanceof RemoteRequest);
        // ijkplayer is not served: the system player
        assertTrue(VideoViewManager.getConfig().mPlayerFactory instanceof AndroidMediaPlayerFactory);
        // Not a debug build: the release setting
        assertEquals(SettingItem.class, EasyConfig.getInstance().getServer().getClass());
        // Then the sync of the source list stops: its address is hidden
        assertNotNull(TestApp.startStop);
        // The stop must lie in MacHelper.syncMacs, not earlier, so that everything App sets up
        // before that call is in place.
        assertTrue(Arrays.stream(TestApp.startStop.getStackTrace())
                .anyMatch(e -> e.getClassName().equals("app.util.MacHelper") && e.getMethodName().equals("syncMacs")));
    }
}
