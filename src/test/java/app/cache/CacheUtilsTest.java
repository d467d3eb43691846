/*
 * Fills the app cache directory with nested folders and files, clears it, and expects the
 * directory to be empty afterwards.
 */
package app.cache;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheUtilsTest {

    /** Clearing goes on past the first sub-folder and removes the folders themselves. */
    @Test
    public void clearingRemovesNestedFolders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File cache = app.getCacheDir();
        // Two top-level folders, one of them with a second level, so the clear must recurse and go
        // on after the first folder.
        new File(cache, "a/b").mkdirs();
        new File(cache, "a/b/c.bin").createNewFile();
        new File(cache, "z").mkdirs();
        new File(cache, "z/d.bin").createNewFile();

        CacheUtils.clearCache(app);

        String[] left = app.getCacheDir().list();
        // File.list() returns null when the directory itself is gone, and that counts as empty
        // here.
        assertEquals(0, left == null ? 0 : left.length);
    }
}
