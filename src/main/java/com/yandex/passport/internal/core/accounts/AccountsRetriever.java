/*
 * Produces an accounts snapshot, making sure the bootstrap step has run before each read.
 */
package com.yandex.passport.internal.core.accounts;

import com.yandex.passport.internal.AccountsSnapshot;
import com.yandex.passport.internal.helper.BootstrapHelper;

public final class AccountsRetriever {
    public final BootstrapHelper bootstrapHelper;
    public final ImmediateAccountsRetriever immediateAccountsRetriever;

    public AccountsRetriever(ImmediateAccountsRetriever immediateAccountsRetriever, BootstrapHelper bootstrapHelper) {
        this.immediateAccountsRetriever = immediateAccountsRetriever;
        this.bootstrapHelper = bootstrapHelper;
    }

    /**
     * Synchronization serializes callers, so bootstrap and the read run as one unit per call. The
     * immediate retriever is always called with false here.
     */
    public synchronized AccountsSnapshot retrieve() {
        this.bootstrapHelper.bootstrap();
        return this.immediateAccountsRetriever.retrieve(false);
    }
}
