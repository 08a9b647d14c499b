/*
 * Adapts the result pair of an account lookup to SyncManagerImpl. A found account is made active
 * through setActiveAccount, with the stored source and callback. A null account instead reports
 * FALSE to the callback.
 */
package com.yandex.browser.sync;

import com.yandex.auth.browser.api.AccountsUpdateSource;
import com.yandex.auth.browser.api.account.PassportAccountInfo;

import java.util.function.BiConsumer;

import org.chromium.base.Callback;

/** Makes the looked-up account active; a failed or empty lookup reports false to the callback. */
public final class SyncManagerImplAccountCallback implements BiConsumer<PassportAccountInfo, Throwable> {
    public final SyncManagerImpl impl;
    public final Callback callback;
    public final AccountsUpdateSource source;

    public SyncManagerImplAccountCallback(SyncManagerImpl impl, Callback callback, AccountsUpdateSource source) {
        this.impl = impl;
        this.callback = callback;
        this.source = source;
    }

    @Override
    public void accept(PassportAccountInfo account, Throwable error) {
        // Only the account is checked, so a non-null account is activated even when an error is
        // also passed.
        if (account != null) {
            impl.setActiveAccount(source, account, callback);
        } else if (callback != null) {
            callback.onResult(Boolean.FALSE);
        }
    }
}
