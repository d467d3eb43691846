package app.util;

import com.pelvebex.excellentsourcevideo.model.MessageEvent;

import m.b.a.c;

public class EventBusHelper {
    public static void register(Object subscriber){
        c.c().p(subscriber);
    }

    public static void post(MessageEvent messageEvent){
        c.c().k(messageEvent);
    }

    public static void postSticky(MessageEvent messageEvent){
        c.c().n(messageEvent);
    }

    public static void unregister(Object subscriber){
        c.c().r(subscriber);
    }
}
