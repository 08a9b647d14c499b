/*
 * Holds one shared "cancelled" event, created with Events$Pay.INSTANCE$3, the
 * "confirm_phone_number" instance, as its first argument.
 */
package com.yandex.passport.internal.report;

public final class Events$PhoneNumberConfirm$Cancelled extends Event {

    public static final Events$PhoneNumberConfirm$Cancelled INSTANCE = new Events$PhoneNumberConfirm$Cancelled(Events$Pay.INSTANCE$3, "cancelled", 18);

    public Events$PhoneNumberConfirm$Cancelled(Object item1, String item2, int item3) {
        super(item1, item2, item3);
    }
}
