package com.yanzhenjie.nohttp.error;

/** Stand-in for NoHttp's NotFoundCacheError (com.yanzhenjie.nohttp.error): no cache was found. */
public class NotFoundCacheError extends Exception {

    public NotFoundCacheError(String message) {
        super(message);
    }

    public NotFoundCacheError(Throwable cause) {
        super(cause);
    }
}
