/*
 * Holds one shared event named "start_upgrade", created with Events$Phonish$Upgrade.INSTANCE as
 * its first argument and 18 as its third.
 */
package com.yandex.passport.internal.report;

public final class Events$Phonish$Upgrade$StartUpgrade extends Event {

    public static final Events$Phonish$Upgrade$StartUpgrade INSTANCE = new Events$Phonish$Upgrade$StartUpgrade(Events$Phonish$Upgrade.INSTANCE, "start_upgrade", 18);

    public Events$Phonish$Upgrade$StartUpgrade(Object item1, String item2, int item3) {
        super(item1, item2, item3);
    }
}
