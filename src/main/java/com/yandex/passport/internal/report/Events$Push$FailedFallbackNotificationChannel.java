/*
 * Holds one shared event named "failed_fallback_to_another_channel", created with
 * Events$Pay.INSTANCE$5, the "push_subscription" instance, as its first argument.
 */
package com.yandex.passport.internal.report;

public final class Events$Push$FailedFallbackNotificationChannel extends Event {

    public static final Events$Push$FailedFallbackNotificationChannel INSTANCE = new Events$Push$FailedFallbackNotificationChannel(Events$Pay.INSTANCE$5, "failed_fallback_to_another_channel", 18);

    public Events$Push$FailedFallbackNotificationChannel(Object item1, String item2, int item3) {
        super(item1, item2, item3);
    }
}
