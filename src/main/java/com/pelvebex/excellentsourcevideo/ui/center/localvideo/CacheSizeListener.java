/*
 * Applies the minimum-size option picked in the local-video settings dialog. It rescans with the
 * matching byte threshold, then stores the chosen index on the activity and in persistent storage
 * so the next launch uses it again.
 */
package com.pelvebex.excellentsourcevideo.ui.center.localvideo;

import core.StringDecoder;
import app.cache.DatabaseHelper;
import app.cast.dialog.SelectCallback;
import app.base.DialogView;

/**
 * 缓存设置
 */
public class CacheSizeListener implements SelectCallback<String> {

    public final LocalVideoActivity activity;

    public CacheSizeListener(LocalVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(DialogView dialog, int position) {
        // Positions 0 to 4 map to thresholds of 1 byte, 1 MiB, 50 MiB, 500 MiB and 1 GiB; for
        // example, position 2 gives 50*1024*1024 = 52,428,800 bytes. Any other position starts no
        // scan, but it is still saved below.
        switch (position) {
            case 0:
                activity.loadVideos(1);
                break;
            case 1:
                activity.loadVideos(1024 * 1024);
                break;
            case 2:
                activity.loadVideos(50 * 1024 * 1024);
                break;
            case 3:
                activity.loadVideos(500 * 1024 * 1024);
                break;
            case 4:
                activity.loadVideos(1024 * 1024 * 1024);
                break;
        }

        // 保存选择结果
        activity.cacheIndex = position;
        DatabaseHelper.getInstance(activity.getActivity()).saveValue(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(position), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onCancel(DialogView dialog) {

    }
}
