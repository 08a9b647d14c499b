/*
 * Supplies a singleton event named "on_save_error" in the DELAYED_ACCOUNT diary group, and
 * forwards parent, name and flags 18 to Event.
 */
package com.yandex.passport.internal.report;

public final class Events$DelayedAccount$SaveError extends Event {

    public static final Events$DelayedAccount$SaveError INSTANCE = new Events$DelayedAccount$SaveError(Events$Diary.DELAYED_ACCOUNT,
            "on_save_error", 18);

    public Events$DelayedAccount$SaveError(Object parent, String name, int flags) {
        super(parent, name, flags);
    }
}
