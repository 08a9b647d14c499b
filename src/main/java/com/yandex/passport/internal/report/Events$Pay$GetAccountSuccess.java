/*
 * Holds one shared event named "processing_get_account_success", which passes Events$Pay.INSTANCE,
 * the name and 18 to the Event constructor.
 */
package com.yandex.passport.internal.report;

public final class Events$Pay$GetAccountSuccess extends Event {

    public static final Events$Pay$GetAccountSuccess INSTANCE = new Events$Pay$GetAccountSuccess(Events$Pay.INSTANCE, "processing_get_account_success", 18);

    public Events$Pay$GetAccountSuccess(Object item1, String item2, int item3) {
        super(item1, item2, item3);
    }
}
