/*
 * Holds one shared event named "processing_close_popup", created with Events$Pay.INSTANCE as its
 * first argument and 18 as its third.
 */
package com.yandex.passport.internal.report;

public final class Events$Pay$FinishWithExternalRedirect extends Event {

    public static final Events$Pay$FinishWithExternalRedirect INSTANCE = new Events$Pay$FinishWithExternalRedirect(Events$Pay.INSTANCE, "processing_close_popup", 18);

    public Events$Pay$FinishWithExternalRedirect(Object item1, String item2, int item3) {
        super(item1, item2, item3);
    }
}
