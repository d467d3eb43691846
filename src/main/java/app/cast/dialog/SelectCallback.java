package app.cast.dialog;

import app.base.DialogView;

public interface SelectCallback<T> {
    /**
     * 点击确定回调
     *
     * @param dialog 弹窗对象
     */
    void onConfirm(DialogView dialog, int position);

    /**
     * 点击取消回调
     *
     * @param dialog 弹窗对象
     */
    void onCancel(DialogView dialog);
}
