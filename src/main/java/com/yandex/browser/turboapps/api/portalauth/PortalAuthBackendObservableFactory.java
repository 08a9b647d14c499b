/*
 * Creates a new PortalAuthBackendObservableImpl for each mojo connection, resolving the delegate
 * lazily through the double-check provider at creation time.
 */
package com.yandex.browser.turboapps.api.portalauth;

import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

import org.chromium.mojo.bindings.Interface;
import org.chromium.services.service_manager.InterfaceFactory;

public final class PortalAuthBackendObservableFactory implements InterfaceFactory {
    public final Yatagan$FeedSdkComponent$DoubleCheck mDelegate;

    public PortalAuthBackendObservableFactory(
            final Yatagan$FeedSdkComponent$DoubleCheck delegate
    ) {
        mDelegate = delegate;
    }

    @Override
    public Interface createImpl() {
        // The provider result is cast to PortalAuthBackendObservableFactoryDelegate, and only its
        // account provider is handed on.
        return new PortalAuthBackendObservableImpl(
                ((PortalAuthBackendObservableFactoryDelegate) mDelegate.get()).mAccountProvider
        );
    }
}
