/*
 * Carries a single integer code, fixed at construction, that identifies the event.
 */
package com.pelvebex.excellentsourcevideo.model;

public class MessageEvent<T> {

    private final int code;

    public MessageEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
