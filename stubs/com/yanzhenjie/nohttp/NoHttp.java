package com.yanzhenjie.nohttp;

import android.content.Context;

import com.yanzhenjie.nohttp.rest.RequestQueue;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** Stand-in for NoHttp's entry point (com.yanzhenjie.nohttp.NoHttp): requests run on OkHttp. */
public final class NoHttp {

    private static OkHttpClient client;

    private NoHttp() {
    }

    /**
     * Context is unused; NoHttp itself uses it for cache and cookie stores.
     */
    public static void initialize(Context context) {
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    public static RequestQueue newRequestQueue(int threadPoolSize) {
        if (client == null) {
            throw new IllegalStateException("Call NoHttp.initialize(Context) first");
        }
        return new RequestQueue(client, threadPoolSize);
    }
}
