package com.pelvebex.excellentsourcevideo.ui.center.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.pelvebex.excellentsourcevideo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingActivityTest {

    /** The cache size is shown on start; a tap on the cache row empties the cache folders, nested ones too. */
    @Test
    public void showsAndClearsTheCache() throws Exception {
        File nested = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a/b");
        nested.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(nested, "c.bin"))) {
            out.write(new byte[3000]);
        }
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = activity.findViewById(R.id.tv_cache);
        assertEquals("2.93", size.getText().toString());

        activity.findViewById(R.id.ll_cache).performClick();
        File cleared = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a");
        for (int i = 0; i < 200 && (cleared.exists() || size.getText().length() > 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }

        assertFalse(new File(RuntimeEnvironment.getApplication().getCacheDir(), "a").exists());
        assertEquals("", size.getText().toString());
    }
}
