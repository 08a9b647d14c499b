/*
 * Holds one shared "failed" event whose first constructor argument is the Upgrade instance, itself
 * built on "phonish".
 */
package com.yandex.passport.internal.report;

public final class Events$Phonish$Upgrade$Failed extends Event {

    public static final Events$Phonish$Upgrade$Failed INSTANCE = new Events$Phonish$Upgrade$Failed(Events$Phonish$Upgrade.INSTANCE, "failed", 18);

    public Events$Phonish$Upgrade$Failed(Object item1, String item2, int item3) {
        super(item1, item2, item3);
    }
}
