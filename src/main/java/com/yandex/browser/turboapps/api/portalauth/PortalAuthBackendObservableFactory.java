/*
 * Creates a new PortalAuthBackendObservableImpl for each service connection, giving each one the
 * lazy account provider from the delegate.
 */
package com.yandex.browser.turboapps.api.portalauth;

import com.yandex.feedsdk.di.DoubleCheckProvider;

import org.chromium.mojo.bindings.Interface;
import org.chromium.services.service_manager.InterfaceFactory;

public final class PortalAuthBackendObservableFactory implements InterfaceFactory {
    public final DoubleCheckProvider mDelegate;

    public PortalAuthBackendObservableFactory(
            final DoubleCheckProvider delegate
    ) {
        mDelegate = delegate;
    }

    @Override
    public Interface createImpl() {
        // The delegate is fetched through DoubleCheckProvider on every call; only its account
        // provider is used.
        return new PortalAuthBackendObservableImpl(
                ((PortalAuthBackendObservableFactoryDelegate) mDelegate.get()).mAccountProvider
        );
    }
}
