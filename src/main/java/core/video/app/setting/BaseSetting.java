/*
 * A lazily created singleton that holds a map of named file lists; setLocalFiles replaces the
 * stored map reference on each call.
 */
package core.video.app.setting;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Holds the local video files of the last scan (LocalVideoActivity).
 */
public class BaseSetting {

    private static BaseSetting instance;
    private Map<String, List<File>> localFiles;

    /**
     * Synchronized so that two threads calling it for the first time at once still share a single
     * instance.
     */
    public static synchronized BaseSetting getInstance() {
        if (instance == null) {
            instance = new BaseSetting();
        }
        return instance;
    }

    public void setLocalFiles(Map<String, List<File>> localFiles) {
        this.localFiles = localFiles;
    }
}
