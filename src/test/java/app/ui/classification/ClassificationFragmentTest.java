/*
 * Drives the classification screen and its filter adapters under Robolectric. start() hosts the
 * fragment in a real activity, and tap() lays a list out before it clicks a child, because a
 * RecyclerView that has not been laid out has no children. The filter choices are model items
 * reached through static fields such as ComicData.typeData. Their selection is read back from
 * those items, so it outlives a single test. tearDown empties the default bus of sticky events so
 * that an event posted in one test is not delivered to the next fragment.
 */
package app.ui.classification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvebex.excellentsourcevideo.model.MessageEvent;
import com.pelvebex.excellentsourcevideo.model.TitleDataModel;
import com.pelvebex.excellentsourcevideo.model.TitleDataModel.ComicData;
import com.pelvebex.excellentsourcevideo.model.TitleDataModel.MovieData;
import com.pelvebex.excellentsourcevideo.model.TitleDataModel.TvPlayData;
import com.pelvebex.excellentsourcevideo.model.TitleDataModel.TvShowData;
import com.pelvebex.excellentsourcevideo.model.TypeTitleItemModel;
import com.pelvebex.excellentsourcevideo.ui.home.reward.RewardActivity;

import app.ui.adapter.NestedTitleAdapter;
import app.ui.adapter.TypeTitleAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Classification tab in the app's own activity; its first load (a hidden URL) is left queued. */
@RunWith(RobolectricTestRunner.class)
public class ClassificationFragmentTest {

    /**
     * Exact 1080 by 1920 specs give every test the same fixed layout size.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * position is a child index. It equals the adapter position only while the list is unscrolled
     * and the tapped item is on screen.
     */
    static void tap(RecyclerView list, int position) {
        layout(list);
        list.getChildAt(position).performClick();
    }

    /**
     * commitNow runs the transaction at once, so the fragment's view and adapters exist when this
     * returns.
     */
    static ClassificationFragment start() {
        RewardActivity host = Robolectric.buildActivity(RewardActivity.class).setup().get();
        ClassificationFragment fragment = ClassificationFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Sticky events stay in the default bus after a test unless they are removed here.
     */
    @After
    public void tearDown() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** The title bar's right text, as in the Hot and Find tabs, opens the search. */
    @Test
    public void titleBarSearchOpensSearchActivity() {
        // The search is found by its string resource. The test expects exactly one match, so a
        // second view with the same text would fail it.
        ClassificationFragment fragment = start();
        ArrayList<View> search = new ArrayList<>();
        fragment.getView().findViewsWithText(search, fragment.getString(com.pelvebex.excellentsourcevideo.R.string.content_search),
                View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, search.size());
        search.get(0).performClick();
        // getNextStartedActivity returns the intent that the click passed to startActivity, or
        // null if nothing was started.
        android.content.Intent started = org.robolectric.Shadows.shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(com.pelvebex.excellentsourcevideo.ui.home.search.SearchActivity.class.getName(),
                started.getComponent().getClassName());
    }

    /** A tap on a category tab, or a jump by event, puts that category's filter groups in the grid. */
    @Test
    public void categoryTabsSwitchTheFilterGroups() {
        // By default the first tab is selected, with its five groups, and the tab adapter holds
        // five categories.
        ClassificationFragment fragment = start();
        assertEquals(Arrays.asList(TvPlayData.typeData, TvPlayData.areaData, TvPlayData.yearData,
                TvPlayData.actorData, TvPlayData.orderData), fragment.titleAdapter.groups);
        assertEquals(5, fragment.categoryTabs.getCatAdapter().getItemCount());

        // Tapping tab 1 swaps in four groups, with no actor group, and marks that tab selected.
        tap(fragment.categoryTabs, 1);
        assertEquals(Arrays.asList(MovieData.typeData, MovieData.areaData, MovieData.yearData, MovieData.orderData),
                fragment.titleAdapter.groups);
        assertTrue(fragment.categoryTabs.getCatAdapter().categories.get(1).isSelected());

        // The fragment is already registered, so a sticky post reaches it at once. The test
        // expects code 4103 to select the third tab, with TvShowData.actorData in group slot 3.
        EventBus.getDefault().postSticky(new MessageEvent(4103));
        assertEquals(TvShowData.actorData, fragment.titleAdapter.groups.get(3));
        assertTrue(fragment.categoryTabs.getCatAdapter().categories.get(2).isSelected());

        // A plain post with 4099 returns the fragment to the first tab and its TvPlayData groups.
        EventBus.getDefault().post(new MessageEvent(4099));
        assertEquals(TvPlayData.typeData, fragment.titleAdapter.groups.get(0));
        assertTrue(fragment.categoryTabs.getCatAdapter().categories.get(0).isSelected());
    }

    /**
     * Taps on the filter grid select one choice per group and build the query from the selected choices.
     * The separators and the charset are hidden, so each selected choice adds its key alone.
     */
    @Test
    public void filterSelectionBuildsTheQuery() {
        // The grid is built without the fragment, so only the adapters' selection and query logic
        // runs.
        RecyclerView grid = new RecyclerView(Robolectric.buildActivity(RewardActivity.class).setup().get());
        grid.setLayoutManager(new LinearLayoutManager(grid.getContext()));
        NestedTitleAdapter adapter = new NestedTitleAdapter(grid.getContext());
        // Three groups are added but only two are tapped. The untouched propData group adds
        // nothing to any expected query.
        adapter.addGroup(ComicData.typeData);
        adapter.addGroup(ComicData.yearData);
        adapter.addGroup(ComicData.propData);
        // The listener records one query per tap. Tapping type 2 gives "type", tapping year 1
        // gives "typeyear", and tapping type 1 only changes which type is selected, so the query
        // stays "typeyear".
        List<String> queries = new ArrayList<>();
        adapter.setOnGroupSelectedListener(queries::add);
        grid.setAdapter(adapter);
        layout(grid);

        // Each grid row is a nested RecyclerView holding one group's choices, in the order the
        // groups were added.
        RecyclerView types = (RecyclerView) grid.getChildAt(0);
        RecyclerView years = (RecyclerView) grid.getChildAt(1);
        tap(types, 2);
        tap(years, 1);
        tap(types, 1);

        assertEquals(Arrays.asList("type", "typeyear", "typeyear"), queries);
        // Type 2 and then type 1 were tapped. The count of one proves that the earlier choice was
        // cleared when the new one was selected.
        TypeTitleItemModel second = ComicData.typeData.get(1);
        assertTrue(second.isSelected());
        assertEquals(1, ComicData.typeData.stream().filter(TypeTitleItemModel::isSelected).count());
    }

    /** A tap on a filter choice hands the tapped position to the listener. */
    @Test
    public void filterChoiceTapReportsItsPosition() {
        // TypeTitleAdapter is tested alone here, fed the same static list of type choices.
        RecyclerView types = new RecyclerView(Robolectric.buildActivity(RewardActivity.class).setup().get());
        types.setLayoutManager(new LinearLayoutManager(types.getContext()));
        TypeTitleAdapter adapter = new TypeTitleAdapter(types.getContext());
        adapter.addItems(ComicData.typeData);
        List<Integer> taps = new ArrayList<>();
        // Only the position is recorded; the tapped item is ignored.
        adapter.setOnItemClickListener((position, item) -> taps.add(position));
        types.setAdapter(adapter);
        tap(types, 2);
        assertEquals(Arrays.asList(2), taps);
    }
}
