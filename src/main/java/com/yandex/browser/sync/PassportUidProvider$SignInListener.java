/*
 * Relays sign-in events to the shared PassportUidProvider. Clearing the signed-in user resets the
 * sync puid, and a portal default-account change sets the portal puid from the new account. A
 * sign-in looks up the account asynchronously and stores its puid.
 */
package com.yandex.browser.sync;

import android.text.TextUtils;

import com.yandex.browser.portal.auth.api.DefaultPortalAccountObserver;
import com.yandex.browser.portal.auth.api.PortalAccountEvent;
import com.yandex.browser.portal.auth.utils.PortalAccountUtils;

import java.util.concurrent.CompletableFuture;

import org.chromium.base.FileUtils$$ExternalSyntheticLambda0;
import org.chromium.components.signin.ChromeSigninController$Listener;

public final class PassportUidProvider$SignInListener implements ChromeSigninController$Listener, DefaultPortalAccountObserver {
    public final PassportUidProvider provider;

    public PassportUidProvider$SignInListener(PassportUidProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onClearSignedInUser() {
        this.provider.setSyncPuid((String) null);
    }

    @Override
    public void onDefaultAccountStateChanged(PortalAccountEvent event) {
        this.provider.setPortalPuid(PortalAccountUtils.uidString(event.getNewAccount()));
    }

    /**
     * An empty name completes at once with null, so the kind-4 callback still runs and clears the
     * sync puid. A failed lookup leaves the stored puid as it was.
     */
    @Override
    public void onUserSignedIn(String accountName) {
        (TextUtils.isEmpty(accountName) ? CompletableFuture.completedFuture(null) : this.provider.mPassportAccountsProvider.getAccountByName(this.provider.mLifecycle, accountName).thenApply(new FileUtils$$ExternalSyntheticLambda0(19))).whenComplete(new PassportUidProviderCallback(this, 4));
    }
}
