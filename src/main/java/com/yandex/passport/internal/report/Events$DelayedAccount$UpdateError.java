/*
 * Supplies a singleton event named "on_update_error" in the DELAYED_ACCOUNT diary group; its
 * constructor hands parent, name and flags to Event unchanged.
 */
package com.yandex.passport.internal.report;

public final class Events$DelayedAccount$UpdateError extends Event {

    public static final Events$DelayedAccount$UpdateError INSTANCE = new Events$DelayedAccount$UpdateError(Events$Diary.DELAYED_ACCOUNT,
            "on_update_error", 18);

    public Events$DelayedAccount$UpdateError(Object parent, String name, int flags) {
        super(parent, name, flags);
    }
}
