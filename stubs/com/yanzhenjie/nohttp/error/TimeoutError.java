package com.yanzhenjie.nohttp.error;

/** Stand-in for NoHttp's TimeoutError (com.yanzhenjie.nohttp.error): connecting to the server timed out. */
public class TimeoutError extends Exception {

    public TimeoutError(String message) {
        super(message);
    }

    public TimeoutError(Throwable cause) {
        super(cause);
    }
}
