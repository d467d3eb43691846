package com.yanzhenjie.nohttp;

/** Stand-in for NoHttp's response headers (com.yanzhenjie.nohttp.Headers), wrapping OkHttp's. */
public class Headers {

    private final okhttp3.Headers headers;

    public Headers(okhttp3.Headers headers) {
        this.headers = headers;
    }

    public String getContentType() {
        return headers.get("Content-Type");
    }
}
