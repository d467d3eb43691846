/*
 * Checks that a failing review request from CommentPresenter reaches its attached Find fragment as
 * a toast. The request targets port 1 on the loopback host, and the test polls the main looper
 * until a new toast appears.
 */
package comment.presenter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.film.find.FindFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CommentPresenterTest {

    /** A review request that fails reaches the Find tab, which shows the failure. */
    @Test
    public void failedRequestIsShownOnTheFindTab() throws Exception {
        int shown = ShadowToast.shownToastCount();
        FindFragment find = FindFragment.newInstance();
        CommentPresenter presenter = new CommentPresenter();
        presenter.attachView(find);
        // Nothing normally listens on port 1, so the connection is expected to fail and the error
        // text to name the host.
        presenter.requestComments("http://127.0.0.1:1/", 1);

        // Waits at most 100 × 50 ms = 5 s, idling the main looper each time so the failure posted
        // from the request's thread can reach the fragment.
        for (int i = 0; i < 100 && ShadowToast.shownToastCount() == shown; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1"));
    }
}
