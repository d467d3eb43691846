package com.yanzhenjie.nohttp.rest;

/** Stand-in for NoHttp's response (com.yanzhenjie.nohttp.rest.Response): the parsed result or the failure. */
public final class Response<T> {

    private final T result;
    private final Exception exception;

    Response(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSucceed() {
        return exception == null;
    }

    public T get() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
