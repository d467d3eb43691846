package com.tencent.smtt.sdk;

/**
 * Stand-in for X5's WebSettings, on the system WebView's settings. b, c and d are three switches the app sets
 * whose meaning its code does not tell; they are held and not applied.
 */
public class WebSettings {

    private final android.webkit.WebSettings settings;
    private final boolean[] unnamed = new boolean[3];

    WebSettings(android.webkit.WebSettings settings) {
        this.settings = settings;
    }

    public void setJavaScriptEnabled(boolean enabled) {
        settings.setJavaScriptEnabled(enabled);
    }

    public void b(boolean flag) {
        unnamed[0] = flag;
    }

    public void c(boolean flag) {
        unnamed[1] = flag;
    }

    public void d(boolean flag) {
        unnamed[2] = flag;
    }
}
