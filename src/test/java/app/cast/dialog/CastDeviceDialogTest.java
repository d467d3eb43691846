/*
 * Drives the cast device picker from start to end against the Lelink source SDK. Two receivers are
 * registered, a dialog lists them, and a tap hands the chosen receiver and the media to the SDK,
 * then closes the dialog. A second dialog then casts a local file, which shows that device
 * discovery still works after the first dialog is gone.
 */
package app.cast.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CastDeviceDialogTest {

    /**
     * Selects a receiver the way a user would; the caller must have shown the dialog first.
     */
    private static void pick(CastDeviceDialog dialog, LelinkServiceInfo receiver) {
        // Runs the queued main-thread work so the receiver list arrives and the loading view is
        // hidden before the item is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, dialog.loadingLayout.getVisibility());
        int position = dialog.adapter.getData().indexOf(receiver);
        // A RecyclerView creates no view holders until it is measured and laid out, so it gets a
        // fixed 480 by 800 pixel box; without this, findViewHolderForAdapterPosition returns null.
        dialog.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        dialog.recyclerView.layout(0, 0, 480, 800);
        dialog.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Lets the work posted by the click, such as starting the cast and dismissing the dialog,
        // finish before the caller reads the SDK.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTheReceiversAndHandsTheMediaToThePickedOneAgainAfterADismiss() {
        LelinkSourceSDK sdk = LelinkSourceSDK.getInstance();
        LelinkServiceInfo tv = new LelinkServiceInfo("Living room TV", true);
        LelinkServiceInfo box = new LelinkServiceInfo("Bedroom box", true);
        sdk.registerReceiver(tv);
        sdk.registerReceiver(box);
        sdk.bindSdk(RuntimeEnvironment.getApplication(), "", "", null);
        // setup() takes the activity through create, start and resume, so the dialog has a live
        // window to attach to.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        CastDeviceDialog dialog = new CastDeviceDialog(activity).setUrl("http://media.test/live.m3u8");
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.adapter.getData().containsAll(Arrays.asList(tv, box)));
        pick(dialog, box);
        LelinkPlayerInfo media = sdk.getPlayingMedia();
        assertSame(box, media.getLelinkServiceInfo());
        assertEquals("http://media.test/live.m3u8", media.getUrl());
        // A URL cast is expected to carry type 102, while the local-file cast below leaves the URL
        // null.
        assertEquals(102, media.getType());
        assertFalse(dialog.isShowing());

        // dismiss() only stops browsing: a later dialog (a local file) still finds and casts
        CastDeviceDialog local = new CastDeviceDialog(activity).setLocalPath("/sdcard/Movies/a.mp4");
        local.show();
        pick(local, tv);
        media = sdk.getPlayingMedia();
        assertSame(tv, media.getLelinkServiceInfo());
        assertEquals("/sdcard/Movies/a.mp4", media.getLocalPath());
        assertNull(media.getUrl());
    }
}
