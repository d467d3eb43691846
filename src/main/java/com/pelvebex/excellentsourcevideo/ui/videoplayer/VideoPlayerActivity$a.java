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
public class VideoPlayerActivity$a implements OnItemClickListener {
    public static JoinPoint.StaticPart joinPoint = null;
    public static Annotation annotation;
    static {
        initJoinPoints();
    }
    /**
     * 初始化切面
     */
    public static void initJoinPoints() {
        Factory factory = new Factory("VideoPlayerActivity.java", VideoPlayerActivity$a.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.pelvebex.excellentsourcevideo.ui.videoplayer.VideoPlayerActivity$a", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 298);
    }



    public final VideoPlayerActivity activity;

    public VideoPlayerActivity$a(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    @ClickFilter
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            JoinPoint joinPoint = Factory.makeJP(VideoPlayerActivity$a.joinPoint, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
            SingleClickAspect aspectOf = SingleClickAspect.getInstance();
            ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint ) joinPoint;

            Annotation annotation = VideoPlayerActivity$a.annotation;
            if (annotation == null) {
                annotation = VideoPlayerActivity$a.class.getDeclaredMethod("onItemClick", BaseQuickAdapter.class, View.class,int.class).getAnnotation(ClickFilter.class);
                VideoPlayerActivity$a.annotation = annotation;
            }

            aroundPlayClick(this, adapter, view, position,joinPoint, aspectOf, proceedingJoinPoint, (ClickFilter) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }


    }

    public static final void aroundPlayClick(VideoPlayerActivity$a listener, BaseQuickAdapter adapter, View view, int i, JoinPoint joinPoint, SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint, ClickFilter fastClick) {
        Object[] objects = proceedingJoinPoint.getArgs();
        View view1 = null;
        for (Object o : objects) {
            if (o instanceof View) {
                view1 = (View) o;
            }
        }
        if (view1 != null) {
            long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
            long lastClickTime = SingleClickAspect.getLastClickTime(aspect);

            long timeInterval = currentTimeMillis - lastClickTime;
            if (timeInterval < fastClick.value() && view1.getId() == SingleClickAspect.getLastClickId(aspect)) {
                Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            SingleClickAspect.setLastClickTime(aspect, currentTimeMillis);
            SingleClickAspect.setLastClickId(aspect, view1.getId());

            handlePlayClick(listener,adapter,view,i,proceedingJoinPoint);
        }

    }

    public static final void handlePlayClick(VideoPlayerActivity$a playItemClickListener,BaseQuickAdapter adapter,View view,int position,JoinPoint joinPoint){
        MacPlayModel data = (MacPlayModel) adapter.getItem(position);
        if (data != null) {
            AdHelper adHelper = VideoPlayerActivity.getAdHelper(playItemClickListener.activity);
            adHelper.showAd(playItemClickListener.activity.getActivity(), view.getContext());
            VideoPlayerActivity.onPlaySelected(playItemClickListener.activity,null,data,position);
        }


    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
