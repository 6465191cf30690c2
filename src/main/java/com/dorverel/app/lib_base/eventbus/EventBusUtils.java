/*
 * Thin wrappers over the default EventBus: subscribers register and unregister, and post delivers
 * an EventMessage to each registered subscriber method that accepts it.
 */
package com.dorverel.app.lib_base.eventbus;

import org.greenrobot.eventbus.EventBus;

/** The app's messages go through the default EventBus. */
public class EventBusUtils {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(EventMessage event) {
        EventBus.getDefault().post(event);
    }
}
