/*
 * Robolectric tests of the search screen: the keyword passed in its start intent, a start with no
 * keyword, the history delete dialog, opening the player from a result, and a second search
 * replacing the first. Each test lets setup throw through StartStops and then works on the
 * half-started activity. Tests that need results start a local MacCmsServer, set up NoHttp and
 * NetClient's request factory, and stop the server in finally; the last test also hands the source
 * in as a store row and resets DatabaseHelper afterwards.
 */
package com.pelvebex.excellentsourcevideo.ui.home.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvorix.mac.library.model.MacModel;
import com.fenvorix.mac.library.model.MacVideoModel;
import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.ui.StartStops;
import com.pelvebex.excellentsourcevideo.ui.center.like.LikeVideoListActivityTest;
import com.pelvebex.excellentsourcevideo.ui.videoplayer.VideoPlayerActivity;
import com.yanzhenjie.nohttp.NoHttp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

import app.http2.RemoteRequest;
import app.mac.decode.NetClient;
import app.ui.adapter.VodHuntResultAdapter;
import maccms.MacCmsServer;

/** SearchActivity from its entry: where its start stops, and a result opening the player through the stand-in source. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchActivityTest {

    /** The stand-in source on loopback, fetched through the factory App.initSdks registers. */
    private static MacCmsServer startSource() throws Exception {
        // Port 0 lets the system pick a free port, and getApi later gives the address to embed in
        // the source JSON; the server answers from the videos.xml fixture, read as utf-8.
        MacCmsServer server = new MacCmsServer(0, "stubs/maccms/videos.xml", "utf-8").start();
        // NoHttp is initialised against the Robolectric application before RemoteRequest is
        // registered as the factory that NetClient uses.
        NoHttp.initialize(RuntimeEnvironment.getApplication());
        NetClient.Companion.setFactory(new RemoteRequest());
        return server;
    }

    @Test
    public void keywordFromStartActivityIsSearchedUpToTheSourcesDatabase() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // startActivity only starts an intent from the caller; getNextStartedActivity takes that
        // intent back so SearchActivity is built with the same extras.
        SearchActivity.startActivity(caller, "Ocean");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class, intent);
        RuntimeException e = StartStops.stop(controller);
        // Both frames must be on the stack, which shows the keyword search got as far as reading
        // valid sources from the database.
        assertTrue(e.toString(), StartStops.stoppedIn(e, "MacHelper.getValidMacModels") && StartStops.stoppedIn(e, "DatabaseHelper.openDatabase"));
        SearchActivity activity = controller.get();
        // The keyword is already in the search box, and the result panel and progress are visible
        // before the throw, so these steps come before the source lookup.
        assertEquals("Ocean", ((EditText) activity.findViewById(R.id.ce_search)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_search_record).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_search_list).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.progress).getVisibility());
    }

    /** An empty keyword starts no search; the start goes on to the hot-search request, whose URL is hidden. */
    @Test
    public void emptyKeywordStartsNoSearch() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class);
        RuntimeException e = StartStops.stop(controller);
        // The stop is in loadHotSearch and searchKeyword is nowhere on the stack, so an empty
        // keyword skipped the search.
        assertTrue(e.toString(), StartStops.stoppedIn(e, "SearchActivity.loadHotSearch") && !StartStops.stoppedIn(e, "SearchActivity.searchKeyword"));
        assertEquals(View.GONE, controller.get().findViewById(R.id.ll_search_list).getVisibility());
    }

    @Test
    public void deleteShowsTheClearHistoryDialog() {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class);
        // The returned exception is ignored; the test only needs the half-started activity for the
        // click.
        StartStops.stop(controller);
        controller.get().findViewById(R.id.iv_delete).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void resultClickFetchesDetailAndOpensPlayer() throws Exception {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class);
        StartStops.stop(controller);
        SearchActivity activity = controller.get();
        MacCmsServer server = startSource();
        try {
            MacVideoModel video = new MacVideoModel();
            // The video carries only an id and a source built from JSON whose api points at the
            // local server.
            video.setId("101");
            video.setMacModel(MacModel.Companion.convert("{\"name\":\"Stand-in\",\"api\":\"" + server.getApi()
                    + "\",\"flags\":[{\"flag\":\"demo\",\"type\":\"\"}]}"));
            // A fresh adapter holding this one video is passed with a null view and position 0, as
            // if its first row had been tapped.
            activity.onItemClick(new VodHuntResultAdapter(new ArrayList<>(Collections.singletonList(video))), null, 0);
            // Loading is already up right after the click, before any answer has arrived.
            assertTrue(activity.isLoadingShowing());
            Intent started = null;
            // Up to 500 rounds, about 10 s in all: each round idles the main looper to run what
            // the request posted, checks for a started activity, then sleeps 20 ms of real time.
            for (int i = 0; i < 500 && started == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                started = shadowOf(activity).getNextStartedActivity();
                Thread.sleep(20);
            }
            assertNotNull(started);
            assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
            // Loading has been taken down by the time the player was started.
            assertFalse(activity.isLoadingShowing());
        } finally {
            server.stop();
        }
    }

    /** A new search drops the answers still due to the search before it; the source is handed in as the store's row. */
    @Test
    public void newSearchDropsTheAnswersOfThePreviousOne() throws Exception {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class);
        StartStops.stop(controller);
        SearchActivity activity = controller.get();
        MacCmsServer server = startSource();
        try {
            // The only stored row is a source whose api is the local server, so both searches go
            // there; the tearDown call in finally resets DatabaseHelper.
            LikeVideoListActivityTest.handInRows("{\"name\":\"Stand-in\",\"api\":\"" + server.getApi() + "\"}");
            EditText keyword = activity.findViewById(R.id.ce_search);
            // The two searches are fired back to back with no waiting, so the first search's
            // answers are still due when the second starts.
            keyword.setText("Ocean");
            activity.findViewById(R.id.tv_search).performClick();
            keyword.setText("Mountain");
            activity.findViewById(R.id.tv_search).performClick();
            VodHuntResultAdapter results = (VodHuntResultAdapter) ((RecyclerView) activity.findViewById(R.id.rv_search_list)).getAdapter();
            // Runs at least 50 rounds, about 1 s, even after results appear, so late answers to
            // the first search have time to arrive and would break the size check; otherwise it
            // keeps going while the data is empty, up to 500 rounds.
            for (int i = 0; i < 500 && (i < 50 || results.getData().isEmpty()); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            // One result means the answer to the earlier keyword was dropped, not appended.
            assertEquals(1, results.getData().size());
            // each answer then stops at saving the keyword in the history (hidden SQL)
            assertEquals("Mountain Trail", results.getData().get(0).getName());
        } finally {
            server.stop();
            new LikeVideoListActivityTest().tearDown();
        }
    }
}
