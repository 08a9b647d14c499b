/*
 * Enumerates four foreign-session states. Each carries a short string that toStringEnumValue
 * returns in place of the constant name, e.g. SYNC_MANAGER_FOREIGN_SESSIONS gives "sync_manager".
 */
package com.yandex.browser.config;

public enum RemoveForeignSessions$Companion$ForeignSessionsStates implements StringToEnumMapping {
    PROMO_FOREIGN_SESSIONS("promo"),
    SYNC_MANAGER_FOREIGN_SESSIONS("sync_manager"),
    REMOVED_FOREIGN_SESSIONS("remove"),
    OLD_FOREIGN_SESSIONS("old");

    public final String paramValue;

    RemoveForeignSessions$Companion$ForeignSessionsStates(String str) {
        this.paramValue = str;
    }

    @Override
    public final String toStringEnumValue() {
        return this.paramValue;
    }
}
