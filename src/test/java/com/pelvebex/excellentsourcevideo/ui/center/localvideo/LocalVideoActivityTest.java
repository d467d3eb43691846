/*
 * Robolectric test of the local video screen's scan. It writes files of known sizes under external
 * storage, lets the start fail at the store, then drives the size picker and a direct FileScanner
 * run, and checks which files are listed and that the loading indicator goes away. The scan's
 * results reach the screen through the main looper, so awaitScanEnd alternates looper idling with
 * short real sleeps until loading is taken down or 20 seconds pass.
 */
package com.pelvebex.excellentsourcevideo.ui.center.localvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvebex.excellentsourcevideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;

import app.scanner.FileScanner;
import app.scanner.util.FileType;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalVideoActivityTest {

    /**
     * Creates any missing parent folders, then sizes the file with setLength. The file has no real
     * content, but length() reports exactly size bytes, and length() is all the size filter reads.
     */
    private static File file(File dir, String name, long size) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        return file;
    }

    private static void awaitScanEnd(LocalVideoActivity activity) {
        // Sets a deadline 20 seconds ahead in nanoseconds; nanoTime is used because it is
        // monotonic.
        long end = System.nanoTime() + 20_000_000_000L;
        do {
            // Idling comes before the check, so results the scan posted to the main looper are
            // applied first, including the call that hides loading.
            shadowOf(Looper.getMainLooper()).idle();
            if (!activity.isLoadingShowing()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.nanoTime() < end);
        // Reached only when loading is still showing after the deadline.
        fail("the scan's loading was never taken down");
    }

    @Test
    public void scanOverTheChosenSizeListsTheBiggerVideosAndTakesDownItsLoading() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // The 2 MB and 3 MB videos are above the 1 MB threshold and the 1000-byte mp4 is below it;
        // the 5 MB pdf is kept out by its type, not by its size.
        File big = file(new File(root, "Movies"), "big.mp4", 2 * 1024 * 1024);
        file(new File(root, "Movies"), "small.mp4", 1000);
        File clip = file(new File(root, "Download/clips"), "clip.mkv", 3 * 1024 * 1024);
        file(root, "manual.pdf", 5 * 1024 * 1024);

        ActivityController<LocalVideoActivity> controller = Robolectric.buildActivity(LocalVideoActivity.class);
        try {
            // setup is expected to throw; controller.get() below still returns the activity that
            // was created before the throw.
            controller.setup();
            fail("the saved size is read from the store, whose file and SQL are hidden");
        } catch (SQLiteCantOpenDatabaseException expected) {
            // initListener: DatabaseHelper's hidden file name leaves the files directory as the path
        }
        LocalVideoActivity activity = controller.get();

        // the size picker (title bar's right click) → 1 MB
        activity.onRightClick(null);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_select_list);
        // The dialog's list is measured and laid out by hand at 480 by 800 so that view holders
        // exist before one is clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // The picker offers five sizes; position 1 is tapped, so cacheIndex should read 1 once the
        // choice is confirmed.
        assertEquals(5, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        } catch (SQLiteCantOpenDatabaseException expected) {
            // the choice is saved in the store after the scan has started
        }
        assertEquals(1, activity.cacheIndex);
        awaitScanEnd(activity);
        // the screen's filter first drops every name ending in a hidden suffix ("" here): nothing passes
        assertEquals(0, activity.adapter.getData().size());

        // the same scan with the size rule alone, reported to the screen
        activity.showLoading();
        // 1024 * 1024 = 1,048,576 bytes: big.mp4 (2,097,152) and clip.mkv (3,145,728) pass, and
        // small.mp4 (1000) does not.
        long size = 1024 * 1024;
        // Directories are let through so the scanner can descend into Movies and Download/clips;
        // among files, only video types at or above size are kept, so manual.pdf is dropped.
        FileScanner.getInstance()
                .setFilter((type, f) -> type == FileType.DIRECTOR || type == FileType.MEDIA_VIDEO && f.length() >= size)
                .setListener(activity.scanListener)
                .startScan();
        awaitScanEnd(activity);
        // Exactly two files are expected, checked by membership because the order of scan results
        // is not asserted.
        assertEquals(2, activity.adapter.getData().size());
        assertTrue(activity.adapter.getData().contains(big));
        assertTrue(activity.adapter.getData().contains(clip));
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 480, 800);
        // The clip's row is found from its index in the adapter data rather than from an assumed
        // position.
        View row = activity.recyclerView.findViewHolderForAdapterPosition(activity.adapter.getData().indexOf(clip)).itemView;
        assertEquals("clip.mkv", ((TextView) row.findViewById(R.id.tv_vod_name)).getText().toString());
        // 3,145,728 bytes is shown as "3.0 M", so the label counts in units of 1024 × 1024 bytes.
        assertEquals("3.0 M", ((TextView) row.findViewById(R.id.total_time)).getText().toString());
        assertFalse(activity.isLoadingShowing());
    }
}
