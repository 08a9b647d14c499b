/*
 * Holds an accounts updater and a clock given at construction and exposes both as public final
 * fields, with no behaviour of its own.
 */
package com.yandex.passport.internal.upgrader;

import com.yandex.passport.common.Clock;
import com.yandex.passport.internal.core.accounts.AccountsUpdater;

public final class UpgradeStatusStashUpdater {
    public final AccountsUpdater accountsUpdater;
    public final Clock clock;

    public UpgradeStatusStashUpdater(AccountsUpdater accountsUpdater, Clock clock) {
        this.accountsUpdater = accountsUpdater;
        this.clock = clock;
    }
}
