/*
 * Holds one shared event named "processing_parse_url_error", created with the "pay" instance of
 * Events$Pay as its first argument.
 */
package com.yandex.passport.internal.report;

public final class Events$Pay$FailedParse extends Event {

    public static final Events$Pay$FailedParse INSTANCE = new Events$Pay$FailedParse(Events$Pay.INSTANCE, "processing_parse_url_error", 18);

    public Events$Pay$FailedParse(Object item1, String item2, int item3) {
        super(item1, item2, item3);
    }
}
