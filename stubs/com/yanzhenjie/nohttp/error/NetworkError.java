package com.yanzhenjie.nohttp.error;

/** Stand-in for NoHttp's NetworkError (com.yanzhenjie.nohttp.error): the network is not available. */
public class NetworkError extends Exception {

    public NetworkError(String message) {
        super(message);
    }

    public NetworkError(Throwable cause) {
        super(cause);
    }
}
