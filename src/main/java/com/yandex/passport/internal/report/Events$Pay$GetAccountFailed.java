/*
 * Holds one shared event named "processing_get_account_failure", which passes Events$Pay.INSTANCE,
 * the name and 18 to the Event constructor.
 */
package com.yandex.passport.internal.report;

public final class Events$Pay$GetAccountFailed extends Event {

    public static final Events$Pay$GetAccountFailed INSTANCE = new Events$Pay$GetAccountFailed(Events$Pay.INSTANCE, "processing_get_account_failure", 18);

    public Events$Pay$GetAccountFailed(Object item1, String item2, int item3) {
        super(item1, item2, item3);
    }
}
