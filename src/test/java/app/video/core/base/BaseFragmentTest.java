/*
 * Verifies the lifecycle contract of BaseFragment through Page, a subclass that logs each hook as
 * it is called. attach adds a page to a fresh AppCompatActivity with commitNow, so every creation
 * hook has run before it returns, and the tests then read the log for order and deliveries. Events
 * are posted through EventBusHelper, and the main looper is idled so that any delivery queued to
 * the main thread happens before the assertions. The eventBus field, set before the page is
 * attached, decides whether the page opts in to the bus.
 */
package app.video.core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.model.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.util.EventBusHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseFragmentTest {

    /**
     * initLayout records whether tv_ui_title can be found. This proves that the layout from
     * getLayoutId is inflated before the first hook runs.
     */
    public static class Page extends BaseFragment {
        final List<String> log = new ArrayList<>();
        boolean eventBus;

        @Override public int getLayoutId() { return R.layout.dialog_default_ui; }
        @Override public void initLayout() { log.add("initLayout:" + (findViewById(R.id.tv_ui_title) != null)); }
        @Override public void attachPresenter() { log.add("attachPresenter"); }
        @Override public void initView() { log.add("initView"); }
        @Override public void initViews() { log.add("initViews"); }
        @Override public void initData() { log.add("initData"); }
        /**
         * The field is returned as it stands, so attach sets it before the commit.
         */
        @Override public boolean isEventBusEnabled() { return eventBus; }
        @Override public void onEventBusCome(MessageEvent event) { log.add("event " + event.getCode()); }
        @Override public void onStickyEventBusCome(MessageEvent event) { log.add("sticky " + event.getCode()); }
    }

    @After
    public void clearSticky() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    private AppCompatActivity host() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private Page attach(AppCompatActivity activity, boolean eventBus) {
        Page page = new Page();
        page.eventBus = eventBus;
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    @Test
    public void hooksRunInOrderOnTheInflatedLayout() {
        // The expected order is: layout, then presenter, then the three init hooks.
        Page page = attach(host(), false);
        assertEquals("[initLayout:true, attachPresenter, initView, initViews, initData]", page.log.toString());
    }

    @Test
    public void optedInPageGetsEventsAndStickyEventsUntilItsViewGoes() {
        // This sticky event is posted before the page exists. The assertions below expect it to
        // arrive anyway, and only after initData.
        EventBusHelper.postSticky(new MessageEvent<>(4102));
        AppCompatActivity activity = host();
        Page page = attach(activity, true);
        EventBusHelper.post(new MessageEvent<>(4096));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.log.contains("sticky 4102"));
        assertTrue(page.log.indexOf("sticky 4102") > page.log.indexOf("initData"));
        assertTrue(page.log.contains("event 4096"));

        // After removal the page's view is gone. Clearing the log lets isEmpty prove that a later
        // post reached no hook.
        activity.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        page.log.clear();
        EventBusHelper.post(new MessageEvent<>(4096));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.log.isEmpty());
    }

    @Test
    public void pageThatDoesNotOptInHearsNothing() {
        // The page is not opted in, and the log is cleared so that only deliveries could refill
        // it.
        Page page = attach(host(), false);
        page.log.clear();
        EventBusHelper.post(new MessageEvent<>(4096));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.log.isEmpty());
    }
}
