/*
 * Asynchronous GET helper on OkHttp. The caller sets the URL, params, token, charset and callback,
 * then execute builds the URL with its query text, adds the token header and enqueues the call on
 * a new client. OkHttp answers on its own worker thread, so every outcome goes through
 * dispatchSuccess or dispatchFail, which post to the main looper so HttpCallback methods run on
 * the main thread.
 */
package app.net;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import core.StringDecoder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * des: 一个简单的网络请求类
 */
public class HttpRequest {

    /**
     * Seconds, applied to both the connect and the read timeout.
     */
    public long timeout = 10;

    public Map<String, String> params = new HashMap<>();

    public String url;

    public String token;

    public HttpCallback callback;

    public String charset;

    /**
     * Bound to the main looper when the object is built, so posts from OkHttp threads land on the
     * UI thread no matter which thread built it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The null check runs inside the posted task, so a request without a callback still completes
     * and its result is dropped.
     */
    public final void dispatchFail(final HttpCallback callback, final String result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFail(result);
                }

            }
        });
    }

    public final void dispatchSuccess(final HttpCallback callback, final String result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(result);
                }

            }
        });
    }


    public HttpRequest setCallback(HttpCallback callback) {
        this.callback = callback;
        return this;
    }

    public HttpRequest setUrl(String url) {
        this.url = url;
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +url);
        return this;
    }
    
    public void execute() {
        // Appends parameters in HashMap iteration order, which is not insertion order.
        StringBuilder paramsBuilder = new StringBuilder(url);
        for (String key : params.keySet()) {
            // The separator is chosen by testing the original url, not the growing builder, so
            // every key gets the same separator.
            if (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                paramsBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key).append(params.get(key));
            } else {
                paramsBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key).append(params.get(key));
            }
        }

        OkHttpClient.Builder builder  = new OkHttpClient().newBuilder();
        Request.Builder      request  = new Request.Builder();
        // Skipped when token is null or empty. Removing before adding leaves one value for that
        // header.
        if (!TextUtils.isEmpty(token)) {
            request.removeHeader(StringDecoder.decode(new byte[]{}, new byte[]{})).addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
        }
        request.url(paramsBuilder.toString());

        /*  设置超时时间  */
        builder.connectTimeout(timeout, TimeUnit.SECONDS);
        builder.readTimeout(timeout, TimeUnit.SECONDS);
        //校验https主机名
        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        });
        // A new client is built on every execute, so requests share no connection pool or
        // dispatcher.
        OkHttpClient client = builder.build();
        Call         call   = client.newCall(request.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                // Network failures such as timeouts or unreachable hosts arrive here and are
                // reported by the exception's toString.
                dispatchFail(callback, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Only codes 200 to 299 count as success. Any other code goes to the else branch.
                if (response.isSuccessful()) {
                    try {
                        ResponseBody body = response.body();
                        if (body != null) {
                            byte[] bytes  = body.bytes();
                            // With no charset set, a decoded default name is used. An unknown name
                            // throws UnsupportedEncodingException, an IOException, so the catch
                            // reports it as a failure.
                            String bodyStr = new String(bytes, TextUtils.isEmpty(charset) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : charset);
                            dispatchSuccess(callback, bodyStr);
                        } else {
                            dispatchFail(callback, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } catch (IOException e) {
                        dispatchFail(callback, e.toString());
                    }
                } else {
                    // This branch never reads the body, so it closes the response itself. The
                    // failure text is a decoded prefix followed by the HTTP reason phrase.
                    response.close();
                    dispatchFail(callback, StringDecoder.decode(new byte[]{}, new byte[]{}) + response.message());
                }
            }
        });
    }

    public interface HttpCallback {

        void onSuccess(String response);

        void onFail(String errorMsg);
    }

}
