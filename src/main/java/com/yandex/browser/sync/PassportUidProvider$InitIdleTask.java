package com.yandex.browser.sync;

import android.text.TextUtils;

import com.yandex.browser.base.idlehandler.IdleTask;
import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;

import java.util.concurrent.CompletableFuture;

import org.chromium.base.FileUtils$$ExternalSyntheticLambda0;
import org.chromium.components.signin.ChromeSigninController;

/**
 * Starts following sign-in and portal account changes for a PassportUidProvider and reads their
 * current uids.
 * Moved out of PassportUidProviderIdleTask (kind 0).
 */
public final class PassportUidProvider$InitIdleTask extends IdleTask {
    public final PassportUidProvider target;

    public PassportUidProvider$InitIdleTask(PassportUidProvider target) {
        this.target = target;
    }

    @Override
    public final void run() {
        PassportUidProvider provider = (PassportUidProvider) this.target;
        PassportUidProvider$SignInListener listener = new PassportUidProvider$SignInListener(provider);
        // Both listeners are added before the current state is read, so any change after
        // this point still reaches the setters.
        ChromeSigninController.get().addListener(listener);
        PortalAccountFacadeImpl portalAccountProvider = provider.mPortalAccountProvider;
        portalAccountProvider.addAccountObserver(listener);
        if (!TextUtils.isEmpty(provider.mSyncPuid)) {
            provider.setSyncPuid(provider.mSyncPuid);
        }
        String signedInAccountName = ChromeSigninController.getSignedInAccountName();
        // No signed-in account clears the sync uid.
        if (signedInAccountName == null) {
            provider.setSyncPuid(null);
        } else {
            CompletableFuture future;
            // An empty account name completes at once with null, and the callback then
            // stores that as no uid.
            if (TextUtils.isEmpty(signedInAccountName)) {
                future = CompletableFuture.completedFuture(null);
            } else {
                future = provider.mPassportAccountsProvider.getAccountByName(provider.mLifecycle, signedInAccountName)
                        .thenApply(new FileUtils$$ExternalSyntheticLambda0(19));
            }
            future.whenComplete(new PassportUidProviderCallback(provider, 0));
        }
        // A live portal account overrides the cached portal uid.
        PortalAccountInfo accountInfo = portalAccountProvider.getAccountInfo();
        if (accountInfo != null) {
            provider.setPortalPuid(String.valueOf(accountInfo.getUid()));
        } else if (!TextUtils.isEmpty(provider.mPortalPuid)) {
            provider.setPortalPuid(provider.mPortalPuid);
        }
        return;
    }
}
