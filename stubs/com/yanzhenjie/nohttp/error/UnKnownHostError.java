package com.yanzhenjie.nohttp.error;

/** Stand-in for NoHttp's UnKnownHostError (com.yanzhenjie.nohttp.error): the host was not found. */
public class UnKnownHostError extends Exception {

    public UnKnownHostError(String message) {
        super(message);
    }

    public UnKnownHostError(Throwable cause) {
        super(cause);
    }
}
