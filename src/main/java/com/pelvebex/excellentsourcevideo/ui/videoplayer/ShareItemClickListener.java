/*
 * Handles taps on the share list of the video player screen. onItemClick wraps adapter, view and
 * position in an AspectJ join point and caches the method's ClickFilter annotation.
 * aroundShareClick drops a tap when it repeats the last accepted view id inside the annotation's
 * interval. Otherwise it records time and id on the object SingleClickAspect.getInstance() returns
 * and calls handleShareClick. That handler opens the activity's copy-confirmation dialog for the
 * tapped item's URL and moves the share list's selection and scroll to the tapped position.
 */
package com.pelvebex.excellentsourcevideo.ui.videoplayer;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelvebex.excellentsourcevideo.aop.SingleClickAspect;
import com.fenvorix.mac.library.model.MacPlayModel;

import app.annotation.ClickFilter;
import core.StringDecoder;

import java.lang.annotation.Annotation;
import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 分享适配器点击
 */
public class ShareItemClickListener  implements OnItemClickListener {
    /**
     * Created by initJoinPoints when the class loads. Each click's JoinPoint is made from it, so
     * it must be set before the first onItemClick.
     */
    public static JoinPoint.StaticPart joinPoint = null;
    /**
     * Lazily filled cache of onItemClick's ClickFilter annotation. Its value() sets the repeat-tap
     * interval.
     */
    public static Annotation annotation;
    static {
        initJoinPoints();
    }
    /**
     * 初始化切面
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("ShareItemClickListener.java", ShareItemClickListener.class);
        // Method-execution static part for the public onItemClick(BaseQuickAdapter, View, int)
        // returning void. The parameter types and names are separated by colons.
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.pelvebex.excellentsourcevideo.ui.videoplayer.ShareItemClickListener", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 323);
    }



    /**
     * Supplies the share adapter, list view, layout manager and copy dialog the handler uses, all
     * reached through static accessors.
     */
    public final VideoPlayerActivity activity;

    public ShareItemClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    @ClickFilter
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // The Object array carries adapter, view and the boxed position, in the order the
            // signature declares.
            JoinPoint joinPoint = Factory.makeJP(ShareItemClickListener.joinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
            SingleClickAspect aspect = SingleClickAspect.getInstance();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint) joinPoint;
            // The first click reads the annotation reflectively and stores it in the static field;
            // later clicks skip the reflection.
            Annotation annotation = ShareItemClickListener.annotation;
            if (annotation == null) {
                annotation = ShareItemClickListener.class.getDeclaredMethod("onItemClick", BaseQuickAdapter.class, View.class,int.class).getAnnotation(ClickFilter.class);
                ShareItemClickListener.annotation = annotation;
            }
            // joinPoint and proceedingJoinPoint are one object under two types; aroundShareClick
            // reads its arguments from the latter.
            aroundShareClick(this, adapter, view, position,joinPoint, aspect, proceedingJoinPoint, (ClickFilter) annotation);
        } catch (Throwable throwable) {
            // Rethrows whatever the join point setup or handling threw without wrapping, checked
            // exceptions included.
            throw rethrow(throwable);
        }

    }

    public static final void aroundShareClick(ShareItemClickListener listener, BaseQuickAdapter adapter, View view, int position, JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint, ClickFilter fastClick) {
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = null;
        // Keeps the last View among the arguments. With a null view, the tap produces no effect at
        // all.
        for (Object o : args) {
            if (o instanceof View) {
                clickedView = (View) o;
            }
        }
        if (clickedView != null) {
            long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
            long lastClickTime = SingleClickAspect.getLastClickTime(aspect);

            long timeInterval = currentTimeMillis - lastClickTime;
            // Suppose value() were 800 and the previous accepted tap was at 5000 ms on the same
            // id. A tap at 5700 then returns here, while a tap at 5800 or on another id continues.
            if (timeInterval < fastClick.value() && clickedView.getId() == SingleClickAspect.getLastClickId(aspect)) {
                Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            // Stored only after a tap passes, so the interval always counts from the last accepted
            // tap.
            SingleClickAspect.setLastClickTime(aspect, currentTimeMillis);
            SingleClickAspect.setLastClickId(aspect, clickedView.getId());
            handleShareClick(listener,adapter,view,position,proceedingJoinPoint);
        }


    }

    public static final void handleShareClick(ShareItemClickListener shareItemClickListener,BaseQuickAdapter adapter,View view,int position,JoinPoint joinPoint){
        // Nothing happens when the adapter gives no item for the position.
        MacPlayModel data = (MacPlayModel) adapter.getItem(position);
        if (data != null) {
            VideoPlayerActivity.showConfirmCopy(shareItemClickListener.activity,StringDecoder.decode(new byte[]{}, new byte[]{}),data.getUrl());
            VideoPlayerActivity.getShareAdapter(shareItemClickListener.activity).selectPosition(position);
            // Jumps the list straight to the position, then asks the centring layout manager for a
            // smooth scroll using a new RecyclerView.State.
            VideoPlayerActivity.getShareListView(shareItemClickListener.activity).scrollToPosition(position);
            VideoPlayerActivity.getShareLayoutManager(shareItemClickListener.activity).smoothScrollToPosition(VideoPlayerActivity.getShareListView(shareItemClickListener.activity), new RecyclerView.State(), position);
        }


    }

    /**
     * Declared to return RuntimeException so call sites can write throw rethrow(t), though it
     * always throws the given Throwable itself.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
