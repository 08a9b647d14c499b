/*
 * Holds one shared event named "open_enter_phone", created with Events$Phonish$Upgrade.INSTANCE as
 * its first argument.
 */
package com.yandex.passport.internal.report;

public final class Events$Phonish$Upgrade$Open extends Event {

    public static final Events$Phonish$Upgrade$Open INSTANCE = new Events$Phonish$Upgrade$Open(Events$Phonish$Upgrade.INSTANCE, "open_enter_phone", 18);

    public Events$Phonish$Upgrade$Open(Object item1, String item2, int item3) {
        super(item1, item2, item3);
    }
}
