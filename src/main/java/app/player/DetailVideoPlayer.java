/*
 * Wraps a VideoView with a DetailVodController and a set of control components, and drives episode
 * playback over two parallel lists of names and URLs indexed by currentIndex. attach must run
 * first: it opens the position database and creates the controller and views that the add* builder
 * methods, setUrls and playEpisode rely on. The next button, episode list clicks, playEpisode and
 * playback completion each switch episodes with the same release, setUrl, setTitle,
 * setVideoController, start sequence. Listeners hear about episode selection, playback start,
 * errors and a preparation timeout.
 */
package app.player;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.player.db.PositionDatabase;
import app.res.IdRes;

import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videoplayer.player.VideoView;
import com.fenvorix.player.widget.DetailGestureView;
import com.fenvorix.player.widget.DetailLoadingView;
import com.fenvorix.player.widget.DetailVodControlView;
import com.fenvorix.player.widget.DetailVodController;
import com.fenvorix.player.widget.DetailVodEpisodeView;
import com.fenvorix.player.widget.DetailVodScaleView;
import com.fenvorix.player.widget.DetailVodSpeedView;
import com.fenvorix.player.widget.DetailVodTitleView;

import java.util.ArrayList;
import java.util.List;

public class DetailVideoPlayer {

    private Context context;
    private VideoView videoView;
    private DetailVodController controller;
    private DetailVodEpisodeView episodeView;
    private DetailVodTitleView titleView;
    private DetailVodScaleView scaleView;
    private DetailVodSpeedView speedView;
    private DetailLoadingView loadingView;
    private DetailVodControlView controlView;
    private boolean toastEnabled = true;
    private OnEpisodeSelectedListener episodeListener;
    private OnPlayStartedListener startListener;
    private OnPlayFinishedListener finishListener;

    /**
     * Display names per episode. They must line up by index with urls, since both are read with
     * the same currentIndex.
     */
    private List<String> vodNames = new ArrayList<>();

    /**
     * Playable URL per episode. Its size is the upper bound checked in every episode-change path.
     */
    private List<String> urls = new ArrayList<>();

    /**
     * Index of the current episode, shared by the next button, the episode list, playEpisode and
     * the completion handler.
     */
    private int currentIndex = 0;

    // 准备阶段超时计时，超时后回调 finishListener
    private CountDownTimer countDownTimer = new CountDownTimer(30 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Runs 30 s after start(). bindCountDown starts the timer on preparing and cancels it
            // on any other play state, so this only fires if preparation lasts the full 30 s.
            if(finishListener != null){
                finishListener.onPlayFinished();
            }
        }
    };

    /**
     * Receives the new index before the old stream is released in every episode-change path.
     */
    public interface OnEpisodeSelectedListener {
        void onEpisodeSelected(int index);
    }

    /**
     * Called on each STATE_PLAYING transition seen by the listener installed in attach.
     */
    public interface OnPlayStartedListener {
        void onPlayStarted();
    }
    /**
     * Called both for STATE_ERROR and when the preparation timer runs out.
     */
    public interface OnPlayFinishedListener {
        void onPlayFinished();
    }

    public DetailLoadingView getLoadingView(){
        return loadingView;
    }

    /**
     * Looks the thumb up inside the loading view, so attach must have run or loadingView is null.
     */
    public ImageView getThumbView(){
        return loadingView.findViewById(IdRes.thumb);
    }

    public VideoView getVideoView(){
        return videoView;
    }

    public DetailVodControlView getControlView(){
        return controlView;
    }

    public void setEpisodeListener(OnEpisodeSelectedListener episodeListener) {
        this.episodeListener = episodeListener;
    }

    public void setStartListener(OnPlayStartedListener startListener) {
        this.startListener = startListener;
    }

    public void setFinishListener(OnPlayFinishedListener finishListener){
        this.finishListener = finishListener;
    }

    /**
     * Copies the names into the internal list. The episode view is handed the caller's list and is
     * only updated once attach has created it.
     */
    public void setVodNames(List<String> vodNames) {
        this.vodNames.clear();
        this.vodNames.addAll(vodNames);
        if (episodeView != null) {
            episodeView.setVodNameList(vodNames);
        }
    }

    /**
     * Copies the URLs. When there are at least two and attach has created the control view, this
     * also installs the next-episode handler; with a single URL no handler is set.
     */
    public void setUrls(List<String> urls) {
        this.urls.clear();
        this.urls.addAll(urls);
        if(controlView != null && urls.size() > 1){
            controlView.setNextListener(true, () -> {
                // Advances before the bounds check; on the last episode it steps back and stays.
                currentIndex++;
                // With 3 URLs and currentIndex 2, it becomes 3, and since 3 >= 3 it goes back to 2
                // and a toast is shown.
                if (currentIndex >= DetailVideoPlayer.this.urls.size()) {
                    currentIndex--;
                    showToast("已是最后一集");
                    return;
                }
                if (episodeListener != null) {
                    episodeListener.onEpisodeSelected(currentIndex);
                }
                showToast("开始播放：" + DetailVideoPlayer.this.vodNames.get(currentIndex));
                // Same switch sequence as the other paths: the controller is set again after
                // release and before start.
                videoView.release();
                videoView.setUrl(DetailVideoPlayer.this.urls.get(currentIndex));
                titleView.setTitle(DetailVideoPlayer.this.vodNames.get(currentIndex));
                videoView.setVideoController(controller);
                videoView.start();
            });
        }
    }

    private void showToast(String message) {
        if (toastEnabled) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Must precede every other method, because it sets videoView, context and controller, which
     * they dereference. Both lists are emptied here, so setUrls and setVodNames only take effect
     * when called after attach.
     */
    public DetailVideoPlayer attach(VideoView videoView) {
        PositionDatabase.initDatabase(videoView.getContext());
        urls.clear();
        vodNames.clear();
        this.videoView = videoView;
        this.context = videoView.getContext();
        controller = new DetailVodController(videoView.getContext());
        controller.setEnableOrientation(false);
        controller.setEnableInNormal(false);
        controller.setGestureEnabled(true);

        loadingView = new DetailLoadingView(context);
        controller.addControlComponent(loadingView);
        // The speed, episode, scale and control views are created now but only join the controller
        // through their add* methods. Their title buttons stay hidden until then.
        speedView = new DetailVodSpeedView(context);
        titleView = new DetailVodTitleView(context);
        controller.addControlComponent(titleView);
        titleView.getSizeButton().setVisibility(View.GONE);
        titleView.getSpeedButton().setVisibility(View.GONE);
        titleView.getEpisodeButton().setVisibility(View.GONE);
        episodeView = new DetailVodEpisodeView(context);
        scaleView = new DetailVodScaleView(context);
        controlView = new DetailVodControlView(context);
        controller.addControlComponent(new DetailGestureView(context));
        this.videoView.setVideoController(controller);
        // Main play-state handler. bindCountDown adds a second listener alongside it through
        // addOnStateChangeListener.
        this.videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                if(playState == VideoView.STATE_PLAYBACK_COMPLETED){
                    // 已播放完成
                    currentIndex++;
                    if (currentIndex >= urls.size()) {
                        showToast("已是最后一集");
                        return;
                    }
                    if (episodeListener != null) {
                        episodeListener.onEpisodeSelected(currentIndex);
                    }
                    showToast("开始播放：" + vodNames.get(currentIndex));
                    videoView.release();
                    videoView.setUrl(urls.get(currentIndex));
                    titleView.setTitle(vodNames.get(currentIndex));
                    videoView.setVideoController(controller);
                    videoView.start();
                }
                if (playState == VideoView.STATE_PREPARING) {
                    // Each new preparation resets the speed label and the speed view to 1x, so a
                    // chosen speed does not carry over to the next episode.
                    titleView.getSpeedButton().setText(String.format("%s倍速", "x1.00"));
                    speedView.resetSpeed();
                }
                if (playState == VideoView.STATE_PLAYING) {
                    if (startListener != null) {
                        startListener.onPlayStarted();
                    }
                }
                if (playState == VideoView.STATE_ERROR) {
                    if (finishListener != null) {
                        finishListener.onPlayFinished();
                    }
                }
                Log.e("Video", "mCurrentVideoPosition: " + currentIndex);
                // Every play-state change re-syncs the episode list highlight with currentIndex.
                episodeView.setChecked(currentIndex);
            }
        });

        return this;
    }

    public void playEpisode(int index) {
        // The index is stored before the bounds check, so an index at or past urls.size() stays in
        // currentIndex even though nothing plays.
        currentIndex = index;
        if (currentIndex >= urls.size()) {
            showToast("要播放的剧集位置超出可播放剧集数");
            return;
        }
        if (episodeListener != null) {
            episodeListener.onEpisodeSelected(currentIndex);
        }
        // Unlike the episode list path, this highlights the entry directly before switching.
        episodeView.setChecked(currentIndex);
        showToast("开始播放：" + vodNames.get(currentIndex));
        videoView.release();
        videoView.setUrl(urls.get(currentIndex));
        titleView.setTitle(vodNames.get(currentIndex));
        videoView.setVideoController(controller);
        videoView.start();
    }

    public DetailVideoPlayer addCompleteView() {
        // CompleteView and ErrorView are added to the controller as they are, with no listeners
        // wired here.
        controller.addControlComponent(new CompleteView(context));
        return this;
    }

    /**
     * Adds the episode list and reveals its title button. Item clicks follow the same check and
     * switch as playEpisode, but the highlight is left to the state listener.
     */
    public DetailVideoPlayer addEpisodeView() {
        controller.addControlComponent(episodeView);
        titleView.getEpisodeButton().setVisibility(View.VISIBLE);
        titleView.getEpisodeButton().setOnClickListener(view -> episodeView.show());
        episodeView.setOnItemClickListener(index -> {
            currentIndex = index;
            if (currentIndex >= urls.size()) {
                showToast("已是最后一集");
                return;
            }
            if (episodeListener != null) {
                episodeListener.onEpisodeSelected(currentIndex);
            }
            showToast("开始播放：" + vodNames.get(currentIndex));
            videoView.release();
            videoView.setUrl(urls.get(currentIndex));
            titleView.setTitle(vodNames.get(currentIndex));
            videoView.setVideoController(controller);
            videoView.start();
        });
        return this;
    }

    public DetailVideoPlayer addErrorView() {
        controller.addControlComponent(new ErrorView(context));
        return this;
    }

    public void bindCountDown(){
        // Adds a second state listener and needs attach to have run first. Reaching any state
        // other than preparing cancels the 30 s timer, so only a stalled preparation triggers
        // finishListener.
        videoView.addOnStateChangeListener(new VideoView.OnStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            @Override
            public void onPlayStateChanged(int playState) {
                if(VideoView.STATE_PREPARING == playState){
                    countDownTimer.start();
                }else{
                    countDownTimer.cancel();
                }
            }
        });
    }

    public DetailVideoPlayer disableOrientation() {
        controller.setEnableOrientation(false);
        return this;
    }

    public DetailVideoPlayer enableProgressSaving() {
        // Resume positions then go through PositionDatabase, which attach has already opened.
        videoView.setProgressManager(new DetailProgressManager());
        return this;
    }

    public DetailVideoPlayer addScaleView() {
        controller.addControlComponent(scaleView);
        titleView.getSizeButton().setVisibility(View.VISIBLE);
        titleView.getSizeButton().setOnClickListener(view -> scaleView.show());
        // The size button text mirrors the scale the user picked.
        scaleView.setOnScaleClickListener(scaleStr -> titleView.getSizeButton().setText(scaleStr));
        return this;
    }

    public DetailVideoPlayer addSpeedView() {
        controller.addControlComponent(speedView);
        titleView.getSpeedButton().setVisibility(View.VISIBLE);
        titleView.getSpeedButton().setOnClickListener(view -> speedView.show());
        // The label shows the picked speed text followed by a suffix. The state listener resets it
        // to x1.00 on every preparation.
        speedView.setOnSpeedClickListener(
                (speedText, speed) -> titleView.getSpeedButton().setText(String.format("%s倍速", speedText))
        );
        return this;
    }

    public DetailVideoPlayer addControlView(){
        // setUrls installs the next handler on controlView whether or not it is added to the
        // controller here.
        controller.addControlComponent(controlView);
        return this;
    }
}
