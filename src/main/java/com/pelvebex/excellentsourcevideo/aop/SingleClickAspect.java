/*
 * Keeps the id and time of the last click on a single instance created by the static initializer.
 * The state is read and written through static accessors that take that instance. getInstance
 * throws NoAspectBoundException carrying initError if creation failed.
 */
package com.pelvebex.excellentsourcevideo.aop;

import org.aspectj.lang.NoAspectBoundException;

/**
 * 拦截快速点击事件
 */
public class SingleClickAspect {

    /**
     * Starts at 0 until a setter stores a time.
     */
    public long lastClickTime;

    public int lastClickId;

    /**
     * 单例对象
     */
    public static SingleClickAspect instance = null;
    static {
        // Same pattern as in the permissions aspect: the error is kept, and getInstance reports it
        // instead of class loading failing.
        try {
            initInstance();
        } catch (Throwable x) {
           initError = x;
        }
    }

    // 供织入代码读写点击状态
    public static int getLastClickId(SingleClickAspect aspect) {
        // The accessors do not check for null; passing a null aspect throws NullPointerException.
        return aspect.lastClickId;
    }

    public static long getLastClickTime(SingleClickAspect aspect) {
        return aspect.lastClickTime;
    }

    public static void setLastClickId(SingleClickAspect aspect, int lastClickId) {
        aspect.lastClickId = lastClickId;
    }

    public static void setLastClickTime(SingleClickAspect aspect, long lastClickTime) {
        aspect.lastClickTime = lastClickTime;
    }

    public static void initInstance() {
        instance = new SingleClickAspect();
    }

    /**
     * A method for getting the single instance.
     *
     * @return the single instance.
     * @throws NoAspectBoundException If it was unable to be instantiated.
     */
    public static SingleClickAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.pelvebex.excellentsourcevideo.aop.SingleClickAspect", initError);
        }
        return instance;
    }

    /**
     * 对其进行实例化时发生异常。
     */
    public static Throwable initError;

}
