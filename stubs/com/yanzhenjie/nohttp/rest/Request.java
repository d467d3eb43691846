package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.Headers;

import java.net.Proxy;

/** Stand-in for NoHttp's request (com.yanzhenjie.nohttp.rest.Request): a GET of a URL, parsed by the subclass. */
public abstract class Request<T> {

    private final String url;
    private Proxy proxy;

    public Request(String url) {
        this.url = url;
    }

    public String url() {
        return url;
    }

    public Proxy getProxy() {
        return proxy;
    }

    public Request<T> setProxy(Proxy proxy) {
        this.proxy = proxy;
        return this;
    }

    public abstract T parseResponse(Headers responseHeaders, byte[] responseBody) throws Exception;
}
