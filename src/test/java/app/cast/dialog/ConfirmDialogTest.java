/*
 * Shows a confirm dialog in a resumed activity and presses its buttons. It checks which listener
 * method runs, that the listener gets the underlying dialog, and that each button closes the
 * dialog. A listener given as a lambda implements only onConfirm, so cancel must fall back to a
 * do-nothing default.
 */
package app.cast.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvebex.excellentsourcevideo.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.base.DialogView;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfirmDialogTest {

    /**
     * JUnit makes a new instance for each test, so these recordings start empty in every test.
     */
    private final List<String> calls = new ArrayList<>();
    private final List<DialogView> dialogs = new ArrayList<>();

    /**
     * Builds a dialog with every text and both callbacks set, shows it, and drains the main looper
     * so it is fully on screen before the test clicks.
     */
    private ConfirmDialog showDialog() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        ConfirmDialog dialog = new ConfirmDialog(activity)
                .setTitle("Title")
                .setContent("Message")
                .setConfirmText("Yes")
                .setCancelText("No")
                .setListener(new ConfirmListener() {
                    @Override
                    public void onConfirm(DialogView d) {
                        calls.add("confirm");
                        dialogs.add(d);
                    }

                    @Override
                    public void onCancel(DialogView d) {
                        calls.add("cancel");
                        dialogs.add(d);
                    }
                });
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void confirmButtonReachesOnConfirmAndCloses() {
        ConfirmDialog dialog = showDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Message", dialog.contentView.getText().toString());
        assertEquals("Yes", ((TextView) dialog.findViewById(R.id.tv_ui_confirm)).getText().toString());
        dialog.findViewById(R.id.tv_ui_confirm).performClick();
        assertEquals(1, calls.size());
        assertEquals("confirm", calls.get(0));
        // The listener receives the object from getDialog(), not the ConfirmDialog itself.
        assertSame(dialog.getDialog(), dialogs.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelButtonReachesOnCancel() {
        ConfirmDialog dialog = showDialog();
        dialog.findViewById(R.id.tv_ui_cancel).performClick();
        // Exactly one recorded call, so a single tap does not reach both callbacks.
        assertEquals(1, calls.size());
        assertEquals("cancel", calls.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancelDefaultsToNothingForConfirmOnlyListeners() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        // A lambda compiles here only because onCancel has a default body; tapping cancel must
        // then record nothing and still close the dialog.
        ConfirmDialog dialog = new ConfirmDialog(activity).setListener(d -> calls.add("confirm"));
        dialog.show();
        dialog.findViewById(R.id.tv_ui_cancel).performClick();
        assertTrue(calls.isEmpty());
        assertFalse(dialog.isShowing());
    }
}
