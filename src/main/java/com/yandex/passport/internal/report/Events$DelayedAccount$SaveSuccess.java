/*
 * Supplies a singleton event named "on_save_success" in the DELAYED_ACCOUNT diary group; its
 * constructor hands parent, name and flags to Event unchanged.
 */
package com.yandex.passport.internal.report;

public final class Events$DelayedAccount$SaveSuccess extends Event {

    public static final Events$DelayedAccount$SaveSuccess INSTANCE = new Events$DelayedAccount$SaveSuccess(Events$Diary.DELAYED_ACCOUNT,
            "on_save_success", 18);

    public Events$DelayedAccount$SaveSuccess(Object parent, String name, int flags) {
        super(parent, name, flags);
    }
}
