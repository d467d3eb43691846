package g.app.lib.ui.action;

import com.hjq.toast.ToastUtils;

/** Short notes for the user (exit hint, clipboard notes), shown as a toast. */
public interface TitleTextAction {

    default void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    /**
     * resId is a string resource id, not text.
     */
    default void toast(int resId) {
        ToastUtils.show(resId);
    }
}
