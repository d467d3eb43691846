/*
 * Hosts the My tab fragment in an activity and clicks each entry, using Robolectric's record of
 * started intents to check which screen opens. The support entry must first show a dialog, and its
 * confirm button opens RewardActivity.
 */
package app.center;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.ui.center.engine.EngineActivity;
import com.pelvebex.excellentsourcevideo.ui.center.like.LikeVideoListActivity;
import com.pelvebex.excellentsourcevideo.ui.center.localvideo.LocalVideoActivity;
import com.pelvebex.excellentsourcevideo.ui.center.setting.SettingActivity;
import com.pelvebex.excellentsourcevideo.ui.center.videorecord.VideoRecordListActivity;
import com.pelvebex.excellentsourcevideo.ui.home.reward.RewardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CenterFragmentTest {

    /**
     * getNextStartedActivity takes the oldest intent not yet read, so each call checks the screen
     * this click started, provided every earlier click started exactly one.
     */
    static void assertOpens(RewardActivity host, int entry, Class<? extends Activity> screen) {
        host.findViewById(entry).performClick();
        assertEquals(screen.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Each entry of the My tab opens its screen; support asks first and then opens Reward. The tab's start
     * stops at its update check (the Retrofit base URL is hidden) after the entries are set up.
     */
    @Test
    public void entriesOpenTheirScreens() {
        // RewardActivity is used only as the fragment's host; the last assertion expects a second
        // start of that same class.
        RewardActivity host = Robolectric.buildActivity(RewardActivity.class).setup().get();
        try {
            // commitNow runs the fragment's lifecycle synchronously, so a LinkageError raised
            // during its start surfaces right here instead of later on the looper.
            host.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, CenterFragment.newInstance()).commitNow();
        } catch (LinkageError hiddenBaseUrl) {
            // RetrofitClient cannot be built: the stop of the update check
        }
        // Storage read and write are granted before any click, so a permission check behind an
        // entry passes without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        assertOpens(host, R.id.tv_record, VideoRecordListActivity.class);
        assertOpens(host, R.id.tv_like, LikeVideoListActivity.class);
        assertOpens(host, R.id.tv_local, LocalVideoActivity.class);
        assertOpens(host, R.id.tv_engine, EngineActivity.class);
        assertOpens(host, R.id.tv_setting, SettingActivity.class);

        host.findViewById(R.id.mTvSupportAuthor).performClick();
        // The latest dialog is the confirmation the support click just showed; its confirm button
        // leads to the reward screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
        assertEquals(RewardActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
