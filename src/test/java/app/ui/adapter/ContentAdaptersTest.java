/*
 * Checks that two list adapters turn their model objects into rows. Each adapter is put in a
 * RecyclerView inside a Robolectric activity, and the test then reads the bound child views.
 * show() is shared by both tests: it attaches the adapter, then measures and lays out the list so
 * that rows exist before the assertions. review() builds a review bean that sets only the fields
 * these assertions look at.
 */
package app.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.model.CommentDataModel;
import com.pelvebex.excellentsourcevideo.model.FormatData;
import com.pelvebex.excellentsourcevideo.model.FormatPictureModel;
import com.pelvebex.excellentsourcevideo.model.FormatStringModel;
import com.pelvebex.excellentsourcevideo.ui.home.reward.RewardActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContentAdaptersTest {

    /**
     * The activity gives the list a themed context. A RecyclerView creates no children until it is
     * measured and laid out, so getChildAt would return null without those steps. The 4000-pixel
     * height gives every row of these short lists room, so a child index equals its adapter
     * position.
     */
    static RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(Robolectric.buildActivity(RewardActivity.class).setup().get());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * The summary is derived from the title, so "First" gives "First summary". The images varargs
     * become image_list, and their count picks the cover layout. cover_url is an empty string
     * rather than null.
     */
    static CommentDataModel.ArrayBean review(String title, String name, String... images) {
        CommentDataModel.ArrayBean bean = new CommentDataModel.ArrayBean();
        bean.cinecism = new CommentDataModel.ArrayBean.CinecismBean();
        bean.cinecism.title = title;
        bean.cinecism.summary = title + " summary";
        bean.cinecism.image_list = Arrays.asList(images);
        bean.cinecism.cover_url = "";
        bean.media_info = new CommentDataModel.ArrayBean.MediaInfoBean();
        bean.media_info.name = name;
        return bean;
    }

    /** A review shows its texts; three pictures or more fill the row of three, fewer the single cover. */
    @Test
    public void commentAdapterShowsReviews() {
        // The first review carries three image entries and the second carries one, so the pair
        // covers both sides of the three-or-more rule.
        List<CommentDataModel.ArrayBean> data = new ArrayList<>(Arrays.asList(
                review("First", "Film A", "", "", ""), review("Second", "Film B", "")));
        RecyclerView list = show(new CommentAdapter(data));

        // Children come in adapter order because both rows fit in the laid-out height.
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertEquals("First", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("First summary", ((TextView) first.findViewById(R.id.tv_summary)).getText().toString());
        assertEquals("Film A", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_cover).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.cv_cover).getVisibility());
        assertEquals("Second", ((TextView) second.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, second.findViewById(R.id.ll_cover).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.cv_cover).getVisibility());
    }

    /** Text parts become text rows and picture parts picture rows, in the order given. */
    @Test
    public void formatAdapterShowsTextAndPictures() {
        // The order is text, picture, text, so a picture between two text rows checks that each
        // position keeps its own view type.
        List<FormatData> data = new ArrayList<>(Arrays.asList(
                new FormatStringModel("Opening"), new FormatPictureModel(""), new FormatStringModel("Closing")));
        RecyclerView list = show(new FormatAdapter(data));

        assertEquals(3, list.getChildCount());
        assertEquals("Opening", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // The picture row's root view is itself an ImageView, while each text row holds a tv_title
        // inside it.
        assertTrue(list.getChildAt(1) instanceof ImageView);
        assertEquals("Closing", ((TextView) list.getChildAt(2).findViewById(R.id.tv_title)).getText().toString());
    }
}
