/*
 * Holds one PermissionsAspect created by the static initializer. getInstance hands it out, or
 * throws NoAspectBoundException carrying the error from creation. requestPermission asks the
 * current activity for the permissions named by the annotation. The intercepted call runs only
 * when every permission is granted. Otherwise a toast is shown, and a permanent denial also opens
 * the app's permission settings.
 */
package com.pelvebex.excellentsourcevideo.aop;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.pelvebex.excellentsourcevideo.R;

import app.annotation.PermissionRequest;
import app.cache.ActivityTracker;

import java.util.List;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;

/**
 * 权限申请切面
 */
public class PermissionsAspect {

    /**
     * 单例对象
     */
    public static PermissionsAspect instance = null;
    static {
        // Any Throwable from creation is caught so that class loading still succeeds; it is kept
        // in initError and thrown again from getInstance.
        try {
            initInstance();
        } catch (Throwable x) {
           // initError is declared below this block without an initializer, so the value stored
           // here is not overwritten when its declaration is reached.
           initError = x;
        }
    }

    public static void initInstance() {
        instance = new PermissionsAspect();
    }

    /**
     * A method for getting the single instance.
     *
     * @return the single instance.
     * @throws NoAspectBoundException If it was unable to be instantiated.
     */
    public static PermissionsAspect getInstance() {
        if (instance == null) {
            throw new NoAspectBoundException("com.pelvebex.excellentsourcevideo.aop.PermissionsAspect", initError);
        }
        return instance;
    }

    /**
     * 对其进行实例化时发生异常。
     */
    public static Throwable initError;

    /**
     * 权限申请
     */
    public void requestPermission(ProceedingJoinPoint joinPoint, PermissionRequest permission) {
        // Uses the activity tracked by ActivityTracker, which App registers at startup; the
        // request is tied to whichever activity is current at that moment.
        XXPermissions.with(ActivityTracker.getInstance().getCurrentActivity())
                // 申请权限
                .permission(permission.value())
                .request(new OnPermission() {

                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        // When only some permissions are granted, nothing happens here: the
                        // intercepted method is not run and no toast is shown.
                        if (all) {
                            // 获取授予权限
                            try {
                                // The intercepted method runs inside the callback, so its return
                                // value is dropped and any exception it throws is only printed,
                                // never passed on to the caller.
                                joinPoint.proceed();
                            } catch (Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        // never is true for a permanent denial; in that case the user is sent to
                        // the settings page, otherwise only a hint toast is shown.
                        if (never) {
                            // 部分权限未正常授予，如果是被永久拒绝就跳转到应用权限系统设置页面
                            ToastUtils.show(R.string.common_permission_fail);
                            // 跳转到应用设置界面
                            XXPermissions.gotoPermissionSettings(ActivityTracker.getInstance().getCurrentActivity(), false);
                        } else {
                            // 获取拒绝权限
                            ToastUtils.show(R.string.common_permission_hint);
                        }
                    }
                });
    }


}
