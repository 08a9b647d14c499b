/*
 * Performs a silent sign-in by making an account active in the sync manager, with every change
 * tagged with the SIGNIN_SILENT source. Params that carry an account are applied at once with the
 * caller's callback. Params that carry only a uid first look the account up through the manager's
 * passport provider, and the account is applied when that lookup completes.
 */
package com.yandex.browser.sync.impl;

import com.yandex.auth.browser.api.AccountsUpdateSource;
import com.yandex.auth.browser.api.account.AccountUid;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.sync.SyncManagerImpl;
import com.yandex.browser.sync.SyncManagerImplAccountCallback;
import com.yandex.browser.sync.SyncSignInSilentController;
import com.yandex.browser.sync.SyncSignInSilentController.SignInParams;
import com.yandex.browser.sync.SyncSignInSilentController.SignInParams.ByAccount;
import com.yandex.browser.sync.SyncSignInSilentController.SignInParams.ByAccountUid;

import yads.bl0$$ExternalSyntheticLambda0;

public final class SyncOnlySignInSilentController implements SyncSignInSilentController {
    /**
     * The sync manager is fetched through get() on each request, not when this controller is
     * built.
     */
    public final Lazy syncManager;


    public SyncOnlySignInSilentController(Lazy syncManager) {
        this.syncManager = syncManager;
    }

    @Override
    public final void requestSignIn(SignInParams params) {
        if (params instanceof ByAccount) {
            ((SyncManagerImpl) syncManager.get()).setActiveAccount(AccountsUpdateSource.SIGNIN_SILENT, ((ByAccount) params).getAccount(), ((ByAccount) params).getCallback());
        } else if (params instanceof ByAccountUid) {
            AccountUid accountUid = ((ByAccountUid) params).getAccountUid();
            SyncManagerImpl impl = (SyncManagerImpl) syncManager.get();
            // The lookup is bound to the manager's lifecycle. No callback is read from uid params,
            // so null is passed in its place to the completion handler.
            impl.mPassportAccountsProvider.getAccountByUid(impl.mLifecycle, accountUid)
                    .whenComplete(new SyncManagerImplAccountCallback(impl, null, AccountsUpdateSource.SIGNIN_SILENT));
        } else {
            bl0$$ExternalSyntheticLambda0.m();
        }
    }
}
