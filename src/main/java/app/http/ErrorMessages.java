package app.http;

import g.q.a.v.a;
import g.q.a.v.b;
import g.q.a.v.c;
import g.q.a.v.d_2;
import g.q.a.v.e_2;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.json.JSONException;

public final class ErrorMessages {
    public static final ErrorMessages INSTANCE = new ErrorMessages();

    /**
     * Checks run in order, so the more specific types come first. ConnectException and
     * SocketTimeoutException must stay above IOException, or they would be reported as the generic
     * read/write error.
     */
    public final String toMessage(final Exception e) {
        // Returned for any exception matching none of the listed types, including null.
        String msg = "发生未知异常，请稍后重试";
        if (e instanceof a) {
            msg = "网络不可用";
        } else if (e instanceof SocketTimeoutException) {
            msg = "服务器响应超时";
        } else if (e instanceof d_2) {
            msg = "Url格式错误";
        } else if (e instanceof e_2) {
            msg = "没有找到Url指定服务器";
        } else if (e instanceof c) {
            msg = "连接服务器超时";
        } else if (e instanceof b) {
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
