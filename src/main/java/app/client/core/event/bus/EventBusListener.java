package app.client.core.event.bus;

import com.pelvebex.excellentsourcevideo.model.MessageEvent;

/**
 * Handlers for ordinary and sticky MessageEvent deliveries.
 */
public interface EventBusListener {

    void onEventBusCome(MessageEvent event);

    void onStickyEventBusCome(MessageEvent event);
}
