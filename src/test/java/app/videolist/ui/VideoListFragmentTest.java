/*
 * Checks that a channel page fills its grid from a loaded ClassiFicationModel, and that a tap on a
 * video starts a search for its title. The fragment is hosted in a real activity.
 * showClassification is then called with a page the test builds itself. The list is laid out by
 * hand so its rows exist, and the intent the tap started is read from the host's Robolectric
 * shadow.
 */
package app.videolist.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.model.ClassiFicationModel;
import com.pelvebex.excellentsourcevideo.ui.home.reward.RewardActivity;
import com.pelvebex.excellentsourcevideo.ui.home.search.SearchActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A Home channel page in the app's own activity; its first load (the Retrofit base URL is hidden) is left queued. */
@RunWith(RobolectricTestRunner.class)
public class VideoListFragmentTest {

    /**
     * Only title and update are set, and update is derived from the title: "Alpha" gives "Alpha
     * update".
     */
    static ClassiFicationModel.VideoshowBean.VideosBean video(String title) {
        ClassiFicationModel.VideoshowBean.VideosBean video = new ClassiFicationModel.VideoshowBean.VideosBean();
        video.title = title;
        video.update = title + " update";
        return video;
    }

    /** A loaded page adds its videos to the grid; a tap on one searches for its title. */
    @Test
    public void pageShowsVideosAndATapSearchesTheTitle() {
        RewardActivity host = Robolectric.buildActivity(RewardActivity.class).setup().get();
        VideoListFragment fragment = new VideoListFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ClassiFicationModel page = new ClassiFicationModel();
        page.videoshow = new ClassiFicationModel.VideoshowBean();
        page.videoshow.videos = new ArrayList<>();
        page.videoshow.videos.add(video("Alpha"));
        page.videoshow.videos.add(video("Beta"));
        // The built page is handed over directly, the same call a finished load would make.
        fragment.showClassification(page);
        fragment.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        fragment.recyclerView.layout(0, 0, 1080, 1920);

        // Two videos give two children, because both fit in the 1920-pixel height.
        assertEquals(2, fragment.recyclerView.getChildCount());
        View beta = fragment.recyclerView.getChildAt(1);
        assertEquals("Beta", ((TextView) beta.findViewById(R.id.tv_vod_name)).getText().toString());
        beta.performClick();

        Intent search = shadowOf(host).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        Bundle extras = search.getExtras();
        // The test does not name the extra's key. It takes the first key of the bundle, so it
        // expects the title to be the intent's only extra.
        assertEquals("Beta", extras.get(extras.keySet().iterator().next()));
    }
}
