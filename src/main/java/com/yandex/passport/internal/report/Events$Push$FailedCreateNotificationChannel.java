/*
 * Holds one shared event named "failed_create_notification_channel", created with
 * Events$Pay.INSTANCE$5, the "push_subscription" instance, as its first argument.
 */
package com.yandex.passport.internal.report;

public final class Events$Push$FailedCreateNotificationChannel extends Event {

    public static final Events$Push$FailedCreateNotificationChannel INSTANCE = new Events$Push$FailedCreateNotificationChannel(Events$Pay.INSTANCE$5, "failed_create_notification_channel", 18);

    public Events$Push$FailedCreateNotificationChannel(Object item1, String item2, int item3) {
        super(item1, item2, item3);
    }
}
