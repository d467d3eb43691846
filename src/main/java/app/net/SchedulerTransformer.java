/*
 * Provides a transformer that delivers a Single's result or error on the Android main thread,
 * leaving the subscribe thread to upstream.
 */
package app.net;

import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SchedulerTransformer {

    /**
     * 切换到主线程接收
     */
    public <T> SingleTransformer<T, T> applySchedulers() {

        return upstream -> upstream.observeOn(AndroidSchedulers.mainThread());
    }
}
