package com.pelvebex.excellentsourcevideo.ui.videoplayer;

import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvebex.excellentsourcevideo.aop.SingleClickAspect;
import com.fenvorix.mac.library.model.MacPlayModel;

import app.annotation.ClickFilter;
import core.StringDecoder;
import app.util.AdHelper;

import java.lang.annotation.Annotation;
import java.util.Calendar;

import m.a.a.a;
import m.a.a.c;
import m.a.b.b.b;

/**
 * 选集适配器点击
 */
public class VideoPlayerActivity$a implements BaseQuickAdapter.OnItemClickListener {
    public static a.a_2 joinPoint = null;
    public static Annotation annotation;
    static {
        initJoinPoints();
    }
    /**
     * 初始化切面
     */
    public static void initJoinPoints() {
        b factory = new b("VideoPlayerActivity.java", VideoPlayerActivity$a.class);
        joinPoint = factory.g("method-execution",
                factory.f("1", "onItemClick", "com.pelvebex.excellentsourcevideo.ui.videoplayer.VideoPlayerActivity$a", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 298);
    }



    public final VideoPlayerActivity activity;

    public VideoPlayerActivity$a(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    @ClickFilter
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            m.a.a.a joinPoint = b.d(VideoPlayerActivity$a.joinPoint, this, this, new Object[]{adapter, view, m.a.b.a.b.a(position)});
            SingleClickAspect aspectOf = SingleClickAspect.getInstance();
            m.a.a.c proceedingJoinPoint = (m.a.a.c ) joinPoint;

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

    public static final void aroundPlayClick(VideoPlayerActivity$a listener, BaseQuickAdapter adapter, View view, int i, a joinPoint, SingleClickAspect aspect, m.a.a.c proceedingJoinPoint, ClickFilter fastClick) {
        Object[] objects = proceedingJoinPoint.a();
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

    public static final void handlePlayClick(VideoPlayerActivity$a playItemClickListener,BaseQuickAdapter adapter,View view,int position,a joinPoint){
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
