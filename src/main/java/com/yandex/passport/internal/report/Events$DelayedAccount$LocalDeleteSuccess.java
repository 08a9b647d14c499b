/*
 * Holds one shared event named "on_success_recover" whose parent is the DELAYED_ACCOUNT diary
 * group; its constructor only forwards its arguments to Event.
 */
package com.yandex.passport.internal.report;

public final class Events$DelayedAccount$LocalDeleteSuccess extends Event {

    public static final Events$DelayedAccount$LocalDeleteSuccess INSTANCE = new Events$DelayedAccount$LocalDeleteSuccess(Events$Diary.DELAYED_ACCOUNT,
            "on_success_recover", 18);

    public Events$DelayedAccount$LocalDeleteSuccess(Object parent, String name, int flags) {
        super(parent, name, flags);
    }
}
