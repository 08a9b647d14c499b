/*
 * Provides a single reusable event named "on_failed_restore_accounts" under the DELAYED_ACCOUNT
 * diary group; parent, name and flags 18 go to the Event constructor unchanged.
 */
package com.yandex.passport.internal.report;

public final class Events$DelayedAccount$OnFailedRestoreAccounts extends Event {

    public static final Events$DelayedAccount$OnFailedRestoreAccounts INSTANCE = new Events$DelayedAccount$OnFailedRestoreAccounts(Events$Diary.DELAYED_ACCOUNT,
            "on_failed_restore_accounts", 18);

    public Events$DelayedAccount$OnFailedRestoreAccounts(Object parent, String name, int flags) {
        super(parent, name, flags);
    }
}
