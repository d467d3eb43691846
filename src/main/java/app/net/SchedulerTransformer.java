package app.net;

import i.a.x;
import i.a.y.b.a;

public class SchedulerTransformer {

    /**
     * 切换到主线程接收
     */
    public <T> x<T, T> applySchedulers() {

        return upstream -> upstream.f(a.a());
    }
}
