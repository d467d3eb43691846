/*
 * Checks under Robolectric that the default status methods toggle a HintLayout. The empty state
 * shows it with the empty-hint text, clearing hides it, a retry listener fires on tap, and pages
 * with no layout are left alone.
 */
package app.base.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.widget.HintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatusActionTest {

    @Test
    public void emptyStateShowsTheHintAndCompleteHidesIt() {
        Application app = RuntimeEnvironment.getApplication();
        HintLayout layout = new HintLayout(app);
        // StatusAction has one abstract method, which returns the layout, so a lambda is enough to
        // build a page around it.
        StatusAction page = () -> layout;
        assertFalse(layout.isShow());
        // presenter2 shows the empty state when the model is null
        page.showEmpty();
        assertTrue(layout.isShow());
        assertEquals(app.getString(R.string.hint_layout_empty), ((TextView) layout.getChildAt(0)).getText().toString());
        page.clearActions();
        assertFalse(layout.isShow());
    }

    @Test
    public void retryListenerRunsOnTapAndPagesWithoutHintLayoutAreLeftAlone() {
        HintLayout layout = new HintLayout(RuntimeEnvironment.getApplication());
        // A one-element array, because the click lambda can only capture effectively final locals.
        boolean[] retried = new boolean[1];
        StatusAction page = () -> layout;
        page.showHint(null, "offline", v -> retried[0] = true);
        layout.performClick();
        assertTrue(retried[0]);

        // A page whose layout getter returns null; the test passes as long as these calls do not
        // throw.
        StatusAction bare = () -> null;
        bare.showEmpty();
        bare.showComplete();
    }
}
