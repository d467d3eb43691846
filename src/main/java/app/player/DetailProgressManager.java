/*
 * Supplies the player's progress manager with resume positions that are read from and written to
 * PositionDatabase, keyed by media URL. An empty URL yields position 0 and skips saving.
 */
package app.player;

import android.text.TextUtils;
import android.util.Log;

import app.player.db.PositionDatabase;

import xyz.doikki.videoplayer.player.ProgressManager;

/**
 * 描述：自定义进度管理器
 */
public class DetailProgressManager extends ProgressManager {

    /**
     * 读取上次播放进度
     */
    @Override
    public long getSavedProgress(String url) {
        if(TextUtils.isEmpty(url)){
            return 0;
        }
        // The position is queried twice: once for the log line and once for the returned value.
        Log.e("DetailProgressManager", "progress: " + PositionDatabase.getInstance().getPosition(url));
        return PositionDatabase.getInstance().getPosition(url);
    }

    /**
     * 保存播放进度
     */
    @Override
    public void saveProgress(String url, long progress) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        PositionDatabase.getInstance().savePosition(url,progress);
    }

}
