package com.yanzhenjie.nohttp.tools;

import java.io.UnsupportedEncodingException;

/** Stand-in for NoHttp's IO helper (com.yanzhenjie.nohttp.tools.IOUtils). */
public final class IOUtils {

    private IOUtils() {
    }

    /** The bytes in the named charset; in the default charset when that name is unknown. */
    public static String toString(byte[] bytes, String charsetName) {
        try {
            return new String(bytes, charsetName);
        } catch (UnsupportedEncodingException e) {
            return new String(bytes);
        }
    }
}
