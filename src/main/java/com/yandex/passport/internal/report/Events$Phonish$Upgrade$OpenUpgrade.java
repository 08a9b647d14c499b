/*
 * Holds one shared event named "open_enter_name", created with Events$Phonish$Upgrade.INSTANCE as
 * its first argument and 18 as its third.
 */
package com.yandex.passport.internal.report;

public final class Events$Phonish$Upgrade$OpenUpgrade extends Event {

    public static final Events$Phonish$Upgrade$OpenUpgrade INSTANCE = new Events$Phonish$Upgrade$OpenUpgrade(Events$Phonish$Upgrade.INSTANCE, "open_enter_name", 18);

    public Events$Phonish$Upgrade$OpenUpgrade(Object item1, String item2, int item3) {
        super(item1, item2, item3);
    }
}
