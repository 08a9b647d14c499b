/*
 * Holds one shared event named "processing_open_popup", whose first constructor argument is the
 * "pay" instance of Events$Pay.
 */
package com.yandex.passport.internal.report;

public final class Events$Pay$OpenCard extends Event {

    public static final Events$Pay$OpenCard INSTANCE = new Events$Pay$OpenCard(Events$Pay.INSTANCE, "processing_open_popup", 18);

    public Events$Pay$OpenCard(Object item1, String item2, int item3) {
        super(item1, item2, item3);
    }
}
