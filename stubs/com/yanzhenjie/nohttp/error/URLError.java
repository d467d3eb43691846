package com.yanzhenjie.nohttp.error;

/** Stand-in for NoHttp's URLError (com.yanzhenjie.nohttp.error): the URL is malformed. */
public class URLError extends Exception {

    public URLError(String message) {
        super(message);
    }

    public URLError(Throwable cause) {
        super(cause);
    }
}
