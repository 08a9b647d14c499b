/*
 * Holds one shared event named "fallback_to_another_channel", created with Events$Pay.INSTANCE$5,
 * the "push_subscription" instance, as its first argument.
 */
package com.yandex.passport.internal.report;

public final class Events$Push$FallbackNotificationChannel extends Event {

    public static final Events$Push$FallbackNotificationChannel INSTANCE = new Events$Push$FallbackNotificationChannel(Events$Pay.INSTANCE$5, "fallback_to_another_channel", 18);

    public Events$Push$FallbackNotificationChannel(Object item1, String item2, int item3) {
        super(item1, item2, item3);
    }
}
