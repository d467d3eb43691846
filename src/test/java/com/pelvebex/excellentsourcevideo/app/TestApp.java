package com.pelvebex.excellentsourcevideo.app;

/**
 * The app under Robolectric (robolectric.properties): App itself, whose start stops at MacHelper.syncMacs, as the
 * list's address is a hidden value (an empty URL, which OkHttp rejects). The stop is kept in startStop, so the
 * tests run with everything App sets up before it.
 */
public class TestApp extends App {

    /**
     * Null when onCreate ran through. Only IllegalArgumentException is kept; any other exception
     * still fails the start.
     */
    public static IllegalArgumentException startStop;

    @Override
    public void onCreate() {
        try {
            super.onCreate();
        } catch (IllegalArgumentException e) {
            startStop = e;
        }
    }
}
