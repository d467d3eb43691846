package com.tencent.smtt.sdk;

import android.content.Context;

/** Stand-in for X5's QbSdk: there is no X5 core to start; the system WebView is used. */
public final class QbSdk {

    public interface PreInitCallback {
    }

    private QbSdk() {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
    }
}
