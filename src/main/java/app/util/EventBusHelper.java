/*
 * Static shortcuts onto the default EventBus instance; register and unregister should be paired
 * per subscriber, and postSticky keeps the last event of its type for later subscribers.
 */
package app.util;

import com.pelvebex.excellentsourcevideo.model.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {
    public static void register(Object subscriber){
        EventBus.getDefault().register(subscriber);
    }

    public static void post(MessageEvent messageEvent){
        EventBus.getDefault().post(messageEvent);
    }

    public static void postSticky(MessageEvent messageEvent){
        EventBus.getDefault().postSticky(messageEvent);
    }

    public static void unregister(Object subscriber){
        EventBus.getDefault().unregister(subscriber);
    }
}
