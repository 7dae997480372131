/*
 * Thin wrappers over the default EventBus. register and unregister check the current registration
 * first, so calling either one twice does nothing.
 */
package com.ixrizo.property.common.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 注册、注销、发送
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        // EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
