/*
 * Holds one shared "success" event; reading Events$Phonish$Upgrade.INSTANCE here initializes that
 * class first, so the argument is set.
 */
package com.yandex.passport.internal.report;

public final class Events$Phonish$Upgrade$Success extends Event {

    public static final Events$Phonish$Upgrade$Success INSTANCE = new Events$Phonish$Upgrade$Success(Events$Phonish$Upgrade.INSTANCE, "success", 18);

    public Events$Phonish$Upgrade$Success(Object item1, String item2, int item3) {
        super(item1, item2, item3);
    }
}
