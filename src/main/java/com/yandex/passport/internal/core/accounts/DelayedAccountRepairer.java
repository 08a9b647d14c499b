/*
 * Groups the delayed-account provider, the accounts saver, the Android account manager helper and
 * the delayed-account reporter. The shown code only stores them in final fields.
 */
package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.internal.report.reporters.DelayedAccountReporter;

public final class DelayedAccountRepairer {
    public final AccountsSaver accountsSaver;
    public final AndroidAccountManagerHelper androidAccountManagerHelper;
    public final DelayedAccountProvider delayedAccountProvider;
    public final DelayedAccountReporter delayedAccountReporter;

    /**
     * The parameter order differs from the field declaration order; the provider comes first and
     * the reporter last.
     */
    public DelayedAccountRepairer(DelayedAccountProvider delayedAccountProvider, AccountsSaver accountsSaver, AndroidAccountManagerHelper androidAccountManagerHelper, DelayedAccountReporter delayedAccountReporter) {
        this.delayedAccountProvider = delayedAccountProvider;
        this.accountsSaver = accountsSaver;
        this.androidAccountManagerHelper = androidAccountManagerHelper;
        this.delayedAccountReporter = delayedAccountReporter;
    }
}
