/*
 * Holds one shared event named "processing_started", created with Events$Pay.INSTANCE as its first
 * argument.
 */
package com.yandex.passport.internal.report;

public final class Events$Pay$Start extends Event {

    public static final Events$Pay$Start INSTANCE = new Events$Pay$Start(Events$Pay.INSTANCE, "processing_started", 18);

    public Events$Pay$Start(Object item1, String item2, int item3) {
        super(item1, item2, item3);
    }
}
