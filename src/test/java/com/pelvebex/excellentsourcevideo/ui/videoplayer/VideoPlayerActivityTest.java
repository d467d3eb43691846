/*
 * Drives VideoPlayerActivity under Robolectric along four paths: the start intent and URL sharing,
 * the long-press menu into the web page, a playback error and its dialog, and the remote server
 * serving the latest episode. Where setup throws, the test keeps the half-built activity from its
 * controller and wires or calls the parts it needs by hand. Dialogs are read through
 * ShadowDialog's latest dialog, toasts through ShadowToast, and launches through the shadow's
 * recorded intents, with the main looper idled so posted work runs first. DatabaseHelper.database
 * is a static shared by the tests, so tearDown closes and clears it after each one.
 */
package com.pelvebex.excellentsourcevideo.ui.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvorix.mac.library.model.MacDetailModelTest;
import com.fenvorix.mac.library.model.MacPlayModel;
import com.hjq.toast.ToastUtils;
import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.app.App;
import com.pelvebex.excellentsourcevideo.helper.CenterLayoutManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvebex.excellentsourcevideo.ui.x5webview.X5WebViewActivity;

import app.cast.dialog.SelectSheetDialog;
import app.ui.adapter.CategoryTabAdapter;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPlayerActivityTest {

    @After
    public void tearDown() {
        // The static handle outlives a single test, so it is closed and nulled here; otherwise the
        // next test would start with this test's open database.
        if (app.cache.DatabaseHelper.database != null) {
            app.cache.DatabaseHelper.database.close();
            app.cache.DatabaseHelper.database = null;
        }
    }

    /**
     * Builds an episode with only a name and URL set; every other field keeps the model's default.
     */
    private static MacPlayModel play(String name, String url) {
        MacPlayModel model = new MacPlayModel();
        model.setName(name);
        model.setUrl(url);
        return model;
    }

    /**
     * Clicks the confirm button of the dialog shown last, then drains the main looper so work
     * posted by the click, such as the toast, has run before the caller asserts.
     */
    private static void confirmLatestDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * start() puts the model and the source name under one hidden key, so the page reads the name where
     * it expects the model and stops; the share strip and the sheet then copy an item's URL.
     */
    @Test
    public void startStopsAtTheExtraKeyAndShareCopiesTheUrl() {
        // The ToastUtils stub drops every toast until init has run, so without this ShadowToast
        // would record nothing to assert on.
        ToastUtils.init(RuntimeEnvironment.getApplication());
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric records the intent instead of launching it, so getNextStartedActivity hands
        // it back for inspection and reuse below.
        VideoPlayerActivity.start(caller, MacDetailModelTest.detail(), "Source");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals("Source", intent.getStringExtra(""));

        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class, intent);
        // Setup throws during the activity's start-up, but controller.get() still returns the
        // instance that was created, so its fields can be set by hand below.
        assertThrows(ClassCastException.class, controller::setup);
        VideoPlayerActivity activity = controller.get();

        // Two episodes, so that a click at position 1 can be told apart from position 0 by its
        // URL.
        List<MacPlayModel> items = new ArrayList<>(Arrays.asList(play("E1", "http://v.test/e1.m3u8"), play("E2", "http://v.test/e2.m3u8")));
        // The share strip's adapter and layout manager are attached by hand because setup failed
        // before the activity could fill them.
        activity.shareAdapter = new CategoryTabAdapter(items);
        activity.shareLayoutManager = new CenterLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        activity.shareListView.setLayoutManager(activity.shareLayoutManager);
        activity.shareListView.setAdapter(activity.shareAdapter);

        // The share strip.
        activity.shareItemClickListener.onItemClick(activity.shareAdapter, activity.shareListView, 1);
        // Clicking position 1 (E2) first shows a confirmation dialog rather than copying at once.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        confirmLatestDialog();
        // Confirming toasts the URL of the clicked item, here E2's.
        assertEquals("http://v.test/e2.m3u8", ShadowToast.getTextOfLatestToast());

        // The share sheet.
        activity.selectSheet = new SelectSheetDialog(0);
        // Item 0 of the list, E1, goes through the same confirm dialog and toasts E1's URL.
        activity.onSelectSheetItem(items, 0, "E1", false);
        confirmLatestDialog();
        assertEquals("http://v.test/e1.m3u8", ShadowToast.getTextOfLatestToast());
    }

    /** The long-press menu lists its five actions; the first opens web play, which gets only the name. */
    @Test
    public void itemMenuOpensWebPlay() throws Exception {
        // App.onCreate (which sets instance) cannot run here; the menu's sizes read it.
        App app = new App();
        // attachBaseContext is protected on ContextWrapper, so reflection is used to give the bare
        // App a base context, and with it resources, before it is stored as App.instance.
        java.lang.reflect.Method attach = android.content.ContextWrapper.class.getDeclaredMethod("attachBaseContext", android.content.Context.class);
        attach.setAccessible(true);
        attach.invoke(app, RuntimeEnvironment.getApplication());
        App.instance = app;

        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class);
        // No database has been placed in DatabaseHelper.database (unlike the last test), so setup
        // fails opening the store; the activity is still kept.
        assertThrows(SQLiteCantOpenDatabaseException.class, controller::setup);
        VideoPlayerActivity activity = controller.get();

        // Long-presses position 0 of a fresh one-episode adapter, with the activity's play list as
        // the view.
        activity.playItemLongClickListener.onItemLongClick(new CategoryTabAdapter(
                new ArrayList<>(Arrays.asList(play("E1", "http://v.test/e1.m3u8")))), activity.playListView, 0);
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.rv_select_other);
        // A RecyclerView binds no view holders until it is measured and laid out; without these
        // two calls findViewHolderForAdapterPosition returns null.
        menu.measure(0, 0);
        menu.layout(0, 0, 600, 1200);
        // Six rows hold the five actions, so the first action sits at position 1, which is clicked
        // next.
        assertEquals(6, menu.getAdapter().getItemCount());
        menu.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The first action starts X5WebViewActivity, which is then built and set up from the
        // recorded intent.
        assertEquals(X5WebViewActivity.class.getName(), intent.getComponent().getClassName());
        X5WebViewActivity page = Robolectric.buildActivity(X5WebViewActivity.class, intent).setup().get();
        assertEquals(android.view.View.VISIBLE, page.webView.getVisibility());
        // url and name share one key: the name is what arrives, and is loaded as the page.
        android.webkit.WebView web = (android.webkit.WebView) page.webView.getChildAt(0);
        assertEquals("E1", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    /** A source that fails to play brings up the error dialog a second later; its browser choice opens the hidden address. */
    @Test
    public void playErrorShowsTheErrorDialogAndOpensTheBrowser() {
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class);
        assertThrows(SQLiteCantOpenDatabaseException.class, controller::setup);
        VideoPlayerActivity activity = controller.get();

        activity.bindDetail(MacDetailModelTest.detail());
        assertEquals("Film", activity.titleText.getText().toString());
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) activity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        // (playEpisode would first save the episode to the store.)
        ShadowMediaPlayer.MediaInfo broken = new ShadowMediaPlayer.MediaInfo(10_000, 0);
        // The broken media lasts 10,000 ms and prepares with no delay; playback raises error what
        // 1, extra 0 at 500 ms.
        broken.scheduleErrorAtOffset(500, 1, 0);
        // Registering the info under this URL makes ShadowMediaPlayer use it for any player given
        // that data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://v.test/broken.m3u8"), broken);
        activity.videoView.setUrl("http://v.test/broken.m3u8");
        activity.videoView.start();
        // Idling 2,000 ms covers the error at 500 ms plus the one-second delay before the error
        // dialog appears.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2000));

        assertEquals(xyz.doikki.videoplayer.player.VideoView.STATE_ERROR, activity.videoView.getCurrentPlayState());
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_qq).performClick();
        // The browser button starts an activity whose data must equal the address expected here.
        assertEquals(android.net.Uri.parse(""), shadowOf(activity).getNextStartedActivity().getData());
    }

    /** Remote on one episode, then on another: the server answers the second; leaving the player stops it. */
    @Test
    public void remoteServesTheLatestEpisodeUntilThePlayerCloses() throws Exception {
        // An in-memory database gives the activity a store it can open, so setup runs to the end
        // in this test.
        app.cache.DatabaseHelper.database = android.database.sqlite.SQLiteDatabase.create(null);
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class).setup();
        VideoPlayerActivity activity = controller.get();

        for (MacPlayModel episode : Arrays.asList(play("E2", "http://v.test/e2.m3u8"), play("E3", "http://v.test/e3.m3u8"))) {
            // Each episode opens the share dialog and its remote choice is clicked, so the server
            // is pointed at E2 and then at E3.
            activity.shareUrl(episode);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_link).performClick();
        }
        // Redirects are not followed, so the server's own redirect stays readable and its Location
        // header shows which episode is served.
        java.net.HttpURLConnection remote = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:8888/").openConnection();
        remote.setInstanceFollowRedirects(false);
        assertEquals("http://v.test/e3.m3u8", remote.getHeaderField("Location"));

        // Destroying the activity stops the server, so a new connection to port 8888 is refused
        // and throws ConnectException.
        controller.destroy();
        assertThrows(java.net.ConnectException.class, () -> new java.net.Socket("127.0.0.1", 8888).close());
    }
}
