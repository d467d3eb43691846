package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.error.URLError;
import com.yanzhenjie.nohttp.error.UnKnownHostError;

import java.net.UnknownHostException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

/**
 * Stand-in for NoHttp's queue (com.yanzhenjie.nohttp.rest.RequestQueue): runs each request on OkHttp (through the
 * request's proxy) on a worker thread and answers the listener on the main thread.
 */
public final class RequestQueue {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final OkHttpClient client;
    private final ExecutorService executor;

    public RequestQueue(OkHttpClient client, int threadPoolSize) {
        this.client = client;
        this.executor = Executors.newFixedThreadPool(threadPoolSize);
    }

    public <T> void add(int what, Request<T> request, OnResponseListener<T> listener) {
        MAIN.post(() -> listener.onStart(what));
        executor.execute(() -> {
            T result = null;
            Exception exception = null;
            try {
                result = execute(request);
            } catch (Exception e) {
                exception = e;
            }
            Response<T> response = new Response<>(result, exception);
            MAIN.post(() -> {
                if (response.isSucceed()) {
                    listener.onSucceed(what, response);
                } else {
                    listener.onFailed(what, response);
                }
                listener.onFinish(what);
            });
        });
    }

    private <T> T execute(Request<T> request) throws Exception {
        okhttp3.Request call;
        try {
            call = new okhttp3.Request.Builder().url(request.url()).build();
        } catch (IllegalArgumentException | NullPointerException e) {
            throw new URLError(e);
        }
        OkHttpClient http = request.getProxy() == null ? client : client.newBuilder().proxy(request.getProxy()).build();
        try (okhttp3.Response response = http.newCall(call).execute()) {
            ResponseBody body = response.body();
            return request.parseResponse(new Headers(response.headers()), body == null ? new byte[0] : body.bytes());
        } catch (UnknownHostException e) {
            throw new UnKnownHostError(e);
        }
    }
}
