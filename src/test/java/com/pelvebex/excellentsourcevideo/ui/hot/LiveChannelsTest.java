/*
 * Robolectric tests of two live-channel screens. CcTvActivity lists the channels passed in its
 * start intent and opens LocalPlayerActivity on a tap. OtherLiveActivity's action menu sends a
 * channel address to a device registered with LelinkSourceSDK. row lays out a RecyclerView at a
 * fixed size so a view holder exists for the requested position, and OtherLiveActivity's start
 * throws at the store, so that test goes on with the half-started activity.
 */
package com.pelvebex.excellentsourcevideo.ui.hot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteCantOpenDatabaseException;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.model.LiveDataModel;
import com.pelvebex.excellentsourcevideo.model.OtherLiveModel;
import com.pelvebex.excellentsourcevideo.ui.center.localvideo.LocalPlayerActivity;
import com.pelvebex.excellentsourcevideo.ui.hot.cctv.CcTvActivity;
import com.pelvebex.excellentsourcevideo.ui.hot.otherlive.OtherLiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveChannelsTest {

    private static View row(RecyclerView list, int position) {
        // A RecyclerView that is not attached has no view holders until it is measured and laid
        // out, and findViewHolderForAdapterPosition returns null for a position that was not laid
        // out, which would make the next line throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Builds a channel with only its name and link set.
     */
    private static LiveDataModel.CctvListBean channel(String name, String link) {
        LiveDataModel.CctvListBean bean = new LiveDataModel.CctvListBean();
        bean.setLiveName(name);
        bean.setLiveLinker(link);
        return bean;
    }

    @Test
    public void cctvListShowsTheModelsChannelsAndATapOpensThePlayer() {
        LiveDataModel data = new LiveDataModel();
        data.setCctvList(Arrays.asList(channel("CCTV-1", "http://live.test/1.m3u8"), channel("CCTV-5", "http://live.test/5.m3u8")));
        Activity hot = Robolectric.buildActivity(Activity.class).setup().get();
        // startActivity starts an intent that carries the model; it is taken back from the
        // caller's shadow so the list screen receives the same data.
        CcTvActivity.startActivity(hot, data);
        Intent intent = shadowOf(hot).getNextStartedActivity();

        CcTvActivity activity = Robolectric.buildActivity(CcTvActivity.class, intent).setup().get();
        // Two channels go in and two items come out in the order given, so position 1 is the
        // second channel.
        assertEquals(2, activity.adapter.getItemCount());
        View second = row(activity.recyclerView, 1);
        assertEquals("CCTV-5", ((TextView) second.findViewById(R.id.tv_title)).getText().toString());
        second.performClick();
        // Only the class of the started activity is checked, not its extras.
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocalPlayerActivity.class.getName(), player.getComponent().getClassName());
    }

    @Test
    public void otherLiveStopsAtTheStoreButItsMenuCastsTheChannelAddressAsAUrl() {
        ActivityController<OtherLiveActivity> controller = Robolectric.buildActivity(OtherLiveActivity.class);
        try {
            controller.setup();
            fail("the saved channels are read from the store, whose file and SQL are hidden");
        } catch (SQLiteCantOpenDatabaseException expected) {
            // initData → loadLiveList → DatabaseHelper.getInstance
        }
        // The device is registered and the SDK bound before the menu opens, so the device dialog
        // opened later can list it.
        LelinkSourceSDK sdk = LelinkSourceSDK.getInstance();
        LelinkServiceInfo tv = new LelinkServiceInfo("Hall TV", true);
        sdk.registerReceiver(tv);
        sdk.bindSdk(RuntimeEnvironment.getApplication(), "", "", null);

        OtherLiveModel live = new OtherLiveModel();
        live.setName("News");
        live.setAddress("http://live.test/news.m3u8");
        controller.get().showActionDialog(live);
        // Option 1 of the action list is chosen and then confirmed, which leads to the device
        // dialog read below.
        row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_select_list), 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        // Idling lets the device dialog that was posted after confirming appear before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView devices = ShadowDialog.getLatestDialog().findViewById(R.id.rv_select_list);
        // The device's row is found from the registered object's index in the adapter data rather
        // than from a fixed position.
        row(devices, ((app.ui.adapter.EquipmentAdapter) devices.getAdapter()).getData().indexOf(tv)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // assertSame requires the very object that was registered to be the playing target, and
        // the URL must be the channel address unchanged.
        assertSame(tv, sdk.getPlayingMedia().getLelinkServiceInfo());
        assertEquals("http://live.test/news.m3u8", sdk.getPlayingMedia().getUrl());
    }
}
