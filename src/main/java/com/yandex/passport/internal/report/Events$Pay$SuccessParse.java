/*
 * Holds one shared event named "processing_parse_url_success", created with the "pay" instance of
 * Events$Pay as its first argument.
 */
package com.yandex.passport.internal.report;

public final class Events$Pay$SuccessParse extends Event {

    public static final Events$Pay$SuccessParse INSTANCE = new Events$Pay$SuccessParse(Events$Pay.INSTANCE, "processing_parse_url_success", 18);

    public Events$Pay$SuccessParse(Object item1, String item2, int item3) {
        super(item1, item2, item3);
    }
}
