/*
 * Full-screen player for a single local video file. start() packs the title, path and render type
 * into the launching intent, and initData reads them back and finds the VideoView. initListener
 * wraps that view in a DetailVideoPlayer set up as a one-episode playlist and starts playback. The
 * lifecycle and back-press callbacks forward to videoView, so they rely on initData having set it.
 */
package com.pelvebex.excellentsourcevideo.ui.center.localvideo;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import xyz.doikki.videoplayer.player.VideoView;
import com.pelvebex.excellentsourcevideo.R;
import com.pelvebex.excellentsourcevideo.common.BaseActivity;

import core.StringDecoder;
import app.player.DetailVideoPlayer;
import com.gyf.immersionbar.BarHide;

import java.util.Collections;

/**
 * 本地播放器
 */
public class LocalPlayerActivity extends BaseActivity {

    /**
     * The keys used for these three extras must match the ones initData passes to getString, or
     * the values arrive under the wrong names.
     */
    public static void start(Context context, String title, String path, String type) {
        Intent intent = new Intent(context, LocalPlayerActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), path);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        context.startActivity(intent);
    }

    public String title;
    public String renderType;
    public String path;
    public VideoView videoView;
    public DetailVideoPlayer player;

    @Override
    public void initData() {
        title = getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        path = getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        renderType = getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        videoView = findViewById(R.id.videoView);
    }

    @Override
    public boolean isTransparentStatusBar() {
        // Inverts the base class's answer, so this screen takes the opposite status-bar
        // transparency from the default.
        return !super.isTransparentStatusBar();
    }

    @Override
    public void onBackPressed() {
        // The VideoView handles the back press first; the activity closes only when the VideoView
        // reports that it did not consume it.
        if (!videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player after the base teardown so its playback resources do not outlive the
        // screen.
        videoView.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.resume();
    }

    @Override
    public void initListener() {
        getImmersionBar().hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
        DetailVideoPlayer videoPlayer = new DetailVideoPlayer();
        videoPlayer.attach(videoView);
        player = videoPlayer;
        // For the matching render type the video is drawn with screen scale type 1; otherwise the
        // scale type is left alone and the loading view is hidden instead.
        if (renderType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            player.getVideoView().setScreenScaleType(1);
        } else {
            player.getLoadingView().hide();
        }
        player.disableOrientation();
        player.addErrorView();
        player.addCompleteView();
        player.addEpisodeView();
        player.addScaleView();
        player.addSpeedView();
        player.addControlView();
        player.enableProgressSaving();
        // The next button is hidden because the playlist set below holds only this one file.
        player.getControlView().setNextVisible(false);
        player.getControlView().update();
        player.setVodNames(Collections.singletonList(title));
        player.setUrls(Collections.singletonList(path));
        // Playback starts last, after all views are added and the lists are set; the name and URL
        // lists each have exactly one entry, so index 0 is the only valid episode.
        player.playEpisode(0);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_local_player;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
    }

    @Override
    public void onTitleClick(View v) {
        super.onTitleClick(v);
    }
}
