/*
 * Wraps an accounts updater in a final field that is set once by the constructor.
 */
package com.yandex.passport.internal.core.linkage;

import com.yandex.passport.internal.core.accounts.AccountsUpdater;

public final class LinkageUpdater {
    public final AccountsUpdater accountsUpdater;

    public LinkageUpdater(AccountsUpdater accountsUpdater) {
        this.accountsUpdater = accountsUpdater;
    }
}
