package app.http2;

import app.mac.decode.NetFactory;
import app.http.ErrorMessages;

import g.q.a.w.d_2;
import g.q.a.w.i_2;

public final class RequestCallback implements d_2<String> {

    private final NetFactory.Callback2 callback;

    public RequestCallback(NetFactory.Callback2 callback) {
        this.callback = callback;
    }

    @Override
    public void b(int what) {
    }

    @Override
    public void c(int what) {
    }

    @Override
    public void a(int what, i_2<String> response) {
        if (response.a()){
            callback.onSuccess(response.get());
        } else {
            callback.onFail(ErrorMessages.INSTANCE.toMessage(response.b()));
        }
    }

    @Override
    public void d(int what, i_2<String> response) {
        callback.onFail(ErrorMessages.INSTANCE.toMessage(response.b()));
    }
}
