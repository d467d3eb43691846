/*
 * Robolectric tests of the settings screen and the about screen: an update check answered by a
 * fixed UpdateModel, the version shown by the about screen, and showing and clearing the cache
 * size. Answered replaces the presenter's repository so the update flow runs without a network;
 * its answer sits in a static field that the test sets before building the activity and changes
 * between clicks. The first two tests run under TestApp, and their assertions expect its running
 * version to be 1.0; the cache test writes a nested file under the app's cache directory and polls
 * until the clear has finished.
 */
package com.pelvebex.excellentsourcevideo.ui.center.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.app.TestApp;
import com.pelvebex.excellentsourcevideo.model.UpdateModel;
import com.pelvebex.excellentsourcevideo.ui.center.about.AboutAppActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.update.presenter2.UpdatePresenter;
import app.update.repository.UpdateRepository;
import io.reactivex.Single;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingActivityTest {

    /** Settings whose update check is answered by the given model (the request's address is hidden). */
    public static class Answered extends SettingActivity {
        /**
         * Static so that the anonymous repository reads whatever the test assigned last; changing
         * it between clicks changes the next answer without rebuilding the activity.
         */
        static UpdateModel answer;

        @Override
        public UpdatePresenter createPresenter() {
            // super builds the presenter as usual, and only its repository is replaced afterwards.
            UpdatePresenter presenter = super.createPresenter();
            presenter.repository = new UpdateRepository() {
                @Override
                public Single<UpdateModel> fetchUpdate() {
                    // Single.just emits the current answer as soon as it is subscribed to.
                    return Single.just(answer);
                }
            };
            return presenter;
        }
    }

    /** Another version is offered with its notes and opens its address; the running version (1.0) is said in a toast. */
    @Test
    @Config(application = TestApp.class)
    public void checkForUpdatesOffersANewerVersionOrSaysItIsTheLatest() {
        // Version 1.1 differs from the running 1.0, so an offer dialog showing the notes is
        // expected.
        Answered.answer = new UpdateModel();
        Answered.answer.setUpdateVersion("1.1");
        Answered.answer.setUpdateContent("Faster search");
        Answered.answer.setUpdateUrl("http://update.test/app.apk");
        SettingActivity activity = Robolectric.buildActivity(Answered.class).setup().get();

        activity.findViewById(R.id.ll_update).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        java.util.ArrayList<android.view.View> notes = new java.util.ArrayList<>();
        // findViewsWithText searches the dialog's view tree; exactly one match means the update
        // notes are shown once.
        dialog.getWindow().getDecorView().findViewsWithText(notes, "Faster search", android.view.View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, notes.size());
        // Confirming the offer starts an ACTION_VIEW intent whose data is the update URL.
        dialog.findViewById(R.id.tv_ui_confirm).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://update.test/app.apk", view.getDataString());

        // With the answer now equal to the running version, the click brings a toast, and the
        // latest dialog is still the earlier one, so no new dialog was created.
        Answered.answer.setUpdateVersion("1.0");
        activity.findViewById(R.id.ll_update).performClick();
        assertEquals(activity.getString(R.string.update_latest), ShadowToast.getTextOfLatestToast());
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    /** About shows the running version, then stops at the update check (the Retrofit base URL is hidden). */
    @Test
    @Config(application = TestApp.class)
    public void aboutShowsTheVersion() {
        org.robolectric.android.controller.ActivityController<AboutAppActivity> about = Robolectric.buildActivity(AboutAppActivity.class);
        // setup throws a LinkageError, but the version text was set before that, so it can be read
        // from the half-started activity.
        assertThrows(LinkageError.class, about::setup);
        assertEquals("1.0", about.get().versionView.getText().toString());
    }

    /** The cache size is shown on start; a tap on the cache row empties the cache folders, nested ones too. */
    @Test
    public void showsAndClearsTheCache() throws Exception {
        File nested = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a/b");
        nested.mkdirs();
        // 3000 bytes in a nested folder: 3000 / 1024 = 2.9296…, shown as "2.93", so the size is
        // given in units of 1024 bytes with two decimals.
        try (FileOutputStream out = new FileOutputStream(new File(nested, "c.bin"))) {
            out.write(new byte[3000]);
        }
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = activity.findViewById(R.id.tv_cache);
        assertEquals("2.93", size.getText().toString());

        activity.findViewById(R.id.ll_cache).performClick();
        File cleared = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a");
        // Polls up to 200 rounds, about 10 s in all, until the folder is gone and the label is
        // empty; each round's real sleep gives background work time, and idleFor runs what it
        // posted to the main looper.
        for (int i = 0; i < 200 && (cleared.exists() || size.getText().length() > 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }

        // Folder a itself must be gone, not only its file, which shows that nested folders are
        // removed as well.
        assertFalse(new File(RuntimeEnvironment.getApplication().getCacheDir(), "a").exists());
        // After clearing, the label is empty rather than showing a zero size.
        assertEquals("", size.getText().toString());
    }
}
