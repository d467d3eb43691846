/*
 * Turns an exception into a Chinese user-facing message through an instanceof chain, with a
 * generic unknown-error text as the fallback; INSTANCE is the shared instance.
 */
package app.http;

import com.yanzhenjie.nohttp.error.NetworkError;
import com.yanzhenjie.nohttp.error.NotFoundCacheError;
import com.yanzhenjie.nohttp.error.TimeoutError;
import com.yanzhenjie.nohttp.error.URLError;
import com.yanzhenjie.nohttp.error.UnKnownHostError;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.json.JSONException;

public final class ErrorMessages {
    public static final ErrorMessages INSTANCE = new ErrorMessages();

    public final String toMessage(final Exception e) {
        String msg = "发生未知异常，请稍后重试";
        // The first matching branch wins, so SocketTimeoutException and ConnectException, both
        // IOException subclasses, must stay above the IOException branch or they would get the
        // read/write message. A null argument matches nothing and gets the generic text.
        if (e instanceof NetworkError) {
            msg = "网络不可用";
        } else if (e instanceof SocketTimeoutException) {
            msg = "服务器响应超时";
        } else if (e instanceof URLError) {
            msg = "Url格式错误";
        } else if (e instanceof UnKnownHostError) {
            msg = "没有找到Url指定服务器";
        } else if (e instanceof TimeoutError) {
            msg = "连接服务器超时";
        } else if (e instanceof NotFoundCacheError) {
            msg = "缓存读取未成功";
        } else if (e instanceof JSONException) {
            msg = "JSON解析错误";
        } else if (e instanceof ConnectException) {
            msg = "Url连接异常";
        } else if (e instanceof IOException) {
            msg = "资源读写异常";
        }
        return msg;
    }
}
