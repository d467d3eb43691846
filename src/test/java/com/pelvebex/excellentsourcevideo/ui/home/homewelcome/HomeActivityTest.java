/*
 * Robolectric tests of the home shell: tab switching from the bottom navigation, a tab change
 * driven by an event, and exiting on a second back press. Shell keeps the real presenter but gives
 * it a model whose requests never emit. setUp puts an in-memory DatabaseHelper.database in place
 * and runs only create, so the back test starts and resumes the activity itself. tearDown destroys
 * the activity before closing and clearing the database.
 */
package com.pelvebex.excellentsourcevideo.ui.home.homewelcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.model.MessageEvent;
import com.pelvebex.excellentsourcevideo.model.TestMacData;
import com.pelvebex.excellentsourcevideo.model.UpdateModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.cache.DatabaseHelper;
import app.center.CenterFragment;
import app.film.find.FindFragment;
import app.hot.fragment.HotFragment;
import app.setting.model.SettingModel;
import app.setting.presenter.SettingPresenter;
import app.ui.classification.ClassificationFragment;
import app.util.EventBusHelper;
import home.fragment.HomeFragment;
import io.reactivex.Single;

/**
 * The Home shell. Its requests need the Retrofit base URL and its store needs the database file, both hidden
 * values: the shell's presenter gets a model that never answers, and the store an in-memory database. The
 * tabs' own fragments stop at hidden values too (HomeFragment's category names), so the pager is not laid
 * out: the adapter is handed the pager as its first layout would.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * createPresenter is overridden so the presenter is built normally and only its model is
     * replaced.
     */
    public static class Shell extends HomeActivity {
        @Override
        public SettingPresenter createPresenter() {
            SettingPresenter presenter = super.createPresenter();
            presenter.model = new SettingModel() {
                @Override
                public Single<TestMacData> fetchTestMac() {
                    // Single.never neither succeeds nor fails, so no response or error handling
                    // runs during these tests.
                    return Single.never();
                }

                @Override
                public Single<UpdateModel> fetchUpdate() {
                    return Single.never();
                }
            };
            return presenter;
        }
    }

    private ActivityController<Shell> controller;
    private HomeActivity home;

    @Before
    public void setUp() {
        // Set before create, so anything the activity reads from the store while it is created
        // uses the in-memory database.
        DatabaseHelper.database = SQLiteDatabase.create(null);
        // Only create runs here; start and resume are left to the test that needs them.
        controller = Robolectric.buildActivity(Shell.class).create();
        home = controller.get();
        home.pagerAdapter.startUpdate(home.viewPager);
    }

    @After
    public void tearDown() {
        // The activity is destroyed first, so it is gone before the database is closed; nulling
        // the field keeps a closed database from reaching the next test.
        controller.destroy();
        DatabaseHelper.database.close();
        DatabaseHelper.database = null;
    }

    @Test
    public void eachNavigationItemShowsItsTab() {
        // items and tabs are parallel arrays: selecting items[i] must show a fragment of class
        // tabs[i].
        int[] items = {R.id.menu_home, R.id.menu_classification, R.id.menu_hot, R.id.menu_find, R.id.menu_my};
        Class<?>[] tabs = {HomeFragment.class, ClassificationFragment.class, HotFragment.class, FindFragment.class,
                CenterFragment.class};
        assertEquals(tabs.length, home.pagerAdapter.getCount());
        // Walks from the last item to the first, so the home item is selected last.
        for (int i = items.length - 1; i >= 0; i--) {
            home.bottomNavigation.setSelectedItemId(items[i]);
            // The fragment is looked up in the adapter at the pager's current index, which checks
            // both the item-to-page mapping and the page-to-fragment mapping.
            Fragment shown = home.pagerAdapter.getItem(home.viewPager.getCurrentItem());
            assertEquals(tabs[i], shown.getClass());
        }
    }

    @Test
    public void classificationEventsOpenTheClassificationTab() {
        // No looper idling follows the post, so the pager is expected to have switched by the time
        // post returns.
        EventBusHelper.post(new MessageEvent<>(4099));
        assertEquals(1, home.viewPager.getCurrentItem());
        assertTrue(home.bottomNavigation.getMenu().getItem(1).isChecked());
    }

    @Test
    public void backTwiceWithinTheGuardIntervalExitsAndOnceDoesNot() {
        controller.start().resume();
        // Two seconds of looper time pass first, so any delayed work scheduled by start and resume
        // has run before back is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The first press only shows the hint toast, and the two seconds idled after it put the
        // next press outside the guard interval.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(home.isFinishing());
        assertEquals(home.getString(R.string.home_exit_hint), ShadowToast.getTextOfLatestToast());

        // This press counts as a first press again and shows the hint; the next one, 500 ms later,
        // finishes the activity, so these two gaps bracket the guard interval.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(home.isFinishing());
    }
}
