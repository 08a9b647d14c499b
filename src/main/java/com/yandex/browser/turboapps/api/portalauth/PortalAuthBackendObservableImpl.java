/*
 * Links one remote observer per connection to account changes: registering keeps the proxy and
 * adds a BalanceAccountObserver to the PortalAccountFacadeImpl. Unregistering, closing and
 * connection errors all go through unregisterObserver, which removes that account observer and
 * drops the proxy, so account events stop reaching a dead pipe.
 */
package com.yandex.browser.turboapps.api.portalauth;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.passman.cardman.cardlist.personaldata.cashback.balance.BalanceAccountObserver;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.turboapps.api.mojom.PortalAuthBackendObservable;
import com.yandex.browser.turboapps.api.mojom.PortalAuthBackendObserver_Internal$Proxy;

import org.chromium.mojo.system.MojoException;

public final class PortalAuthBackendObservableImpl implements PortalAuthBackendObservable {

    /**
     * The same instance is added and removed, which is what lets removeAccountObserver find it.
     */
    public final BalanceAccountObserver mAccountInfoProviderObserver = new BalanceAccountObserver(this, 2);
    public final Lazy mAccountProvider;

    public PortalAuthBackendObserver_Internal$Proxy mObserver;

    public PortalAuthBackendObservableImpl(
            final Lazy accountProvider
    ) {
        mAccountProvider = accountProvider;
    }

    @Override
    public final void onObserverRegistered(final PortalAuthBackendObserver_Internal$Proxy observer) {
        // A second registration replaces the stored proxy and adds the same account observer
        // again.
        mObserver = observer;
        ((PortalAccountFacadeImpl)mAccountProvider.get()).addAccountObserver(mAccountInfoProviderObserver);
    }

    @Override
    public final void onObserverUnregistered() {
        unregisterObserver();
    }

    @Override
    public final void close() {
        unregisterObserver();
    }

    @Override
    public final void onConnectionError(MojoException e) {
        unregisterObserver();
    }

    /**
     * Runs even when no observer was registered, and it resolves the lazy account provider in that
     * case too.
     */
    public final void unregisterObserver() {
        ((PortalAccountFacadeImpl)mAccountProvider.get()).removeAccountObserver(mAccountInfoProviderObserver);
        mObserver = null;
    }
}
