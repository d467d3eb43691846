package com.simple.spiderman;

import android.content.Context;

/** Stand-in for the SpiderMan crash viewer (com.simple.spiderman.SpiderMan): a no-op. */
public final class SpiderMan {

    private SpiderMan() {
    }

    public static void init(Context context) {
    }
}
