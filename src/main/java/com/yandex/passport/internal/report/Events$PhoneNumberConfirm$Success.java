/*
 * Holds one shared "success" event, created with Events$Pay.INSTANCE$3, the "confirm_phone_number"
 * instance, as its first argument.
 */
package com.yandex.passport.internal.report;

public final class Events$PhoneNumberConfirm$Success extends Event {

    public static final Events$PhoneNumberConfirm$Success INSTANCE = new Events$PhoneNumberConfirm$Success(Events$Pay.INSTANCE$3, "success", 18);

    public Events$PhoneNumberConfirm$Success(Object item1, String item2, int item3) {
        super(item1, item2, item3);
    }
}
