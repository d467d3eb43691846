/*
 * Drives DetailVideoPlayer on a real VideoView backed by Robolectric's shadow media player. The
 * three episode URLs last 10, 20 and 30 seconds, so the reported duration shows which one is
 * loaded. The tests cover moving on when an episode ends, the next button, the episode, speed and
 * scale panels, and saving and resuming the play position. selected records every episode index
 * the player reports.
 */
package app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.player.db.PositionDatabase;
import app.res.IdRes;
import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DetailVideoPlayerTest {

    /** Exposes the scale type and keeps the speed the player was given (Robolectric's MediaPlayer has no playback params). */
    static class ProbeVideoView extends VideoView {
        /**
         * Starts at normal speed; the speed test checks that a new episode brings it back to 1.
         */
        float speed = 1f;

        ProbeVideoView(Context context) {
            super(context);
        }

        @Override
        public void setSpeed(float speed) {
            // super is not called, so only the recorded value changes.
            this.speed = speed;
        }

        int scaleType() {
            // Reads VideoView's protected field, which holds the scale type set last.
            return mCurrentScreenScaleType;
        }
    }

    private static final List<String> URLS = Arrays.asList("http://v.test/e1.mp4", "http://v.test/e2.mp4", "http://v.test/e3.mp4");
    private static final List<String> NAMES = Arrays.asList("E1", "E2", "E3");

    private Activity activity;
    private ProbeVideoView videoView;
    private DetailVideoPlayer player;
    private final List<Integer> selected = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The connectivity shadow reports an active, connected Wi-Fi network, so any network check
        // in the player finds one.
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Each episode gets its own length, so the duration tells which one is playing.
        for (int i = 0; i < URLS.size(); i++) {
            // MediaInfo takes the duration and the preparation delay in ms; a delay of 0 lets the
            // player prepare as soon as the looper runs.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URLS.get(i)), new ShadowMediaPlayer.MediaInfo(10_000 * (i + 1), 0));
        }
        videoView = new ProbeVideoView(activity);
        activity.setContentView(videoView);
        player = new DetailVideoPlayer().attach(videoView);
        player.addEpisodeView();
        player.addScaleView();
        player.addSpeedView();
        player.addControlView();
        player.setEpisodeListener(selected::add);
        player.setVodNames(NAMES);
        player.setUrls(URLS);
    }

    /**
     * Advances the main looper's clock by ms and runs everything that falls due, which moves the
     * shadow player through preparation and playback.
     */
    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void playsChosenEpisodeThenNextOnCompletionAndOnNextButton() {
        player.playEpisode(1);
        idle(100);
        assertEquals(VideoView.STATE_PLAYING, videoView.getCurrentPlayState());
        assertEquals(20_000, videoView.getDuration());
        assertEquals("E2", ((TextView) videoView.findViewById(IdRes.title)).getText().toString());

        // 21 s passes the 20 s end of E2, so completion moves on to index 2, whose 30 s length the
        // next line checks.
        idle(21_000);
        assertEquals(30_000, videoView.getDuration());
        assertEquals(Arrays.asList(1, 2), selected);

        // Next on the last episode stays on it.
        player.getControlView().findViewById(IdRes.iv_next).performClick();
        assertEquals(30_000, videoView.getDuration());
        assertEquals(Arrays.asList(1, 2), selected);
    }

    @Test
    public void nextButtonAndEpisodePanelSwitchEpisodes() {
        player.playEpisode(0);
        idle(100);
        // From index 0, next loads index 1, the 20 s file.
        player.getControlView().findViewById(IdRes.iv_next).performClick();
        idle(100);
        assertEquals(20_000, videoView.getDuration());

        videoView.findViewById(IdRes.tv_episode).performClick();
        idle(100);
        androidx.recyclerview.widget.RecyclerView list = videoView.findViewById(IdRes.rv_episode);
        // Laying out the list creates its view holders; position 2 is the 30 s file.
        list.layout(0, 0, 400, 1000);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle(100);
        assertEquals(30_000, videoView.getDuration());
        assertEquals(Arrays.asList(0, 1, 2), selected);
    }

    @Test
    public void speedAndScalePanelsSetThePlayer() {
        player.playEpisode(0);
        idle(100);
        videoView.findViewById(IdRes.tv_speed).performClick();
        // The speed panel is opened before its 1.5 option is tapped, as a user would; the label
        // then shows the new speed.
        videoView.findViewById(IdRes.tv_150).performClick();
        assertEquals(1.5f, videoView.speed, 0.001f);
        assertEquals("x1.50倍速", ((TextView) videoView.findViewById(IdRes.tv_speed)).getText().toString());

        videoView.findViewById(IdRes.tv_size).performClick();
        videoView.findViewById(IdRes.tv_16_9).performClick();
        // The protected field shows that the tap reached the VideoView itself, not just the label.
        assertEquals(VideoView.SCREEN_SCALE_16_9, videoView.scaleType());
        assertEquals("16 : 9", ((TextView) videoView.findViewById(IdRes.tv_size)).getText().toString());

        // A new episode starts at normal speed again.
        player.playEpisode(1);
        idle(100);
        assertEquals(1f, videoView.speed, 0.001f);
    }

    @Test
    public void savedPositionIsResumedAndSavedOnRelease() {
        player.enableProgressSaving();
        // A saved position of 7 s for the third URL must be picked up when that episode starts.
        PositionDatabase.getInstance().savePosition(URLS.get(2), 7_000);
        player.playEpisode(2);
        idle(100);
        assertTrue(videoView.getCurrentPosition() >= 7_000);

        idle(2_000);
        videoView.release();
        // After 2 more seconds of play from 7 s, release must have stored a position of at least
        // 9000 ms.
        assertTrue(PositionDatabase.getInstance().getPosition(URLS.get(2)) >= 9_000);
    }
}
