/*
 * Handles taps on the episode list of the video player screen. onItemClick builds an AspectJ join
 * point from its arguments and looks up the ClickFilter annotation once. It then calls
 * aroundPlayClick, which ignores a repeat tap on the same view id within the annotation's interval
 * and otherwise calls handlePlayClick. Click time and id go through the object
 * SingleClickAspect.getInstance() returns, which the other listeners and the activity's onClick
 * also use. An accepted tap requests an ad through the activity's AdHelper and then asks the
 * activity to play the tapped episode.
 */
package com.pelvebex.excellentsourcevideo.ui.videoplayer;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelvebex.excellentsourcevideo.aop.SingleClickAspect;
import com.fenvorix.mac.library.model.MacPlayModel;

import app.annotation.ClickFilter;
import core.StringDecoder;
import app.util.AdHelper;

import java.lang.annotation.Annotation;
import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 选集适配器点击
 */
public class PlayItemClickListener implements OnItemClickListener {
    /**
     * Describes the execution of onItemClick. It is created once when the class loads and reused
     * for every click.
     */
    public static JoinPoint.StaticPart joinPoint = null;
    /**
     * Holds onItemClick's ClickFilter annotation. It stays null until the first click fetches it
     * reflectively.
     */
    public static Annotation annotation;
    static {
        initJoinPoints();
    }
    /**
     * 初始化切面
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("PlayItemClickListener.java", PlayItemClickListener.class);
        // The colon-separated type and name lists must match onItemClick's parameters for the
        // static part to describe that method.
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.pelvebex.excellentsourcevideo.ui.videoplayer.PlayItemClickListener", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 298);
    }



    /**
     * The target of every accepted tap: its AdHelper is fetched through getAdHelper and episode
     * changes go through onPlaySelected.
     */
    public final VideoPlayerActivity activity;

    public PlayItemClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    @ClickFilter
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // The int position is boxed so it fits the join point's Object argument array
            // alongside the adapter and the tapped view.
            JoinPoint joinPoint = Factory.makeJP(PlayItemClickListener.joinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint ) joinPoint;

            Annotation annotation = PlayItemClickListener.annotation;
            if (annotation == null) {
                annotation = PlayItemClickListener.class.getDeclaredMethod("onItemClick", BaseQuickAdapter.class, View.class,int.class).getAnnotation(ClickFilter.class);
                PlayItemClickListener.annotation = annotation;
            }

            // The same join point object travels twice, once as JoinPoint and once as
            // ProceedingJoinPoint.
            aroundPlayClick(this, adapter, view, position,joinPoint, aspect, proceedingJoinPoint, (ClickFilter) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }


    }

    public static final void aroundPlayClick(PlayItemClickListener listener, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint, ClickFilter fastClick) {
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        // The tapped view is recovered from the join point arguments. A null view leaves
        // clickedView null, and nothing happens.
        for (Object o : args) {
            if (o instanceof View) {
                clickedView = (View) o;
            }
        }
        if (clickedView != null) {
            long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
            long lastClickTime = SingleClickAspect.getLastClickTime(aspect);

            long timeInterval = currentTimeMillis - lastClickTime;
            // Drops the tap only if it is both too soon and on the same view id as the last
            // accepted tap. Suppose value() were 500 and the last accepted tap on this id came at
            // 2000 ms. A tap at 2400 is then ignored, while one at 2500 is let through.
            if (timeInterval < fastClick.value() && clickedView.getId() == SingleClickAspect.getLastClickId(aspect)) {
                Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // Only accepted taps update the stored time and id, so rejected taps never extend the
            // blocking window.
            SingleClickAspect.setLastClickTime(aspect, currentTimeMillis);
            SingleClickAspect.setLastClickId(aspect, clickedView.getId());

            handlePlayClick(listener,adapter,view,position,proceedingJoinPoint);
        }

    }

    public static final void handlePlayClick(PlayItemClickListener playItemClickListener,BaseQuickAdapter adapter,View view,int position,JoinPoint joinPoint){
        // A null item stops the handler before any ad or playback change.
        MacPlayModel data = (MacPlayModel) adapter.getItem(position);
        if (data != null) {
            AdHelper adHelper = VideoPlayerActivity.getAdHelper(playItemClickListener.activity);
            adHelper.showAd(playItemClickListener.activity.getActivity(), view.getContext());
            // Passes null as the item list. playItem uses only position, taking URLs and names
            // from the activity's playUrls and playNames.
            VideoPlayerActivity.onPlaySelected(playItemClickListener.activity,null,data,position);
        }


    }

    /**
     * The generic cast makes the compiler treat the throw as unchecked, so the caught Throwable
     * leaves unchanged and nothing is ever returned.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
