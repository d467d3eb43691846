/*
 * Adapts NoHttp's response listener to NetFactory.Callback. It delivers the response string on
 * success, and otherwise a message that ErrorMessages builds from the exception. Start and finish
 * events are ignored.
 */
package app.http2;

import app.mac.decode.NetFactory;
import app.http.ErrorMessages;

import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

public final class RequestCallback implements OnResponseListener<String> {

    private final NetFactory.Callback callback;

    public RequestCallback(NetFactory.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onStart(int what) {
    }

    @Override
    public void onFinish(int what) {
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        // A response delivered here can still carry an error, so success is checked before the
        // body is read.
        if (response.isSucceed()){
            callback.onSuccess(response.get());
        } else {
            callback.onFail(ErrorMessages.INSTANCE.toMessage(response.getException()));
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        callback.onFail(ErrorMessages.INSTANCE.toMessage(response.getException()));
    }
}
