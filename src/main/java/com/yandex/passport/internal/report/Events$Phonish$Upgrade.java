/*
 * Holds one shared "upgrade" event, created with Events$Pay.INSTANCE$4, the "phonish" instance, as
 * its first argument.
 */
package com.yandex.passport.internal.report;

public final class Events$Phonish$Upgrade extends Event {

    public static final Events$Phonish$Upgrade INSTANCE = new Events$Phonish$Upgrade(Events$Pay.INSTANCE$4, "upgrade", 18);

    public Events$Phonish$Upgrade(Object item1, String item2, int item3) {
        super(item1, item2, item3);
    }
}
