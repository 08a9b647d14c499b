/*
 * Holds the lazy account provider that PortalAuthBackendObservableFactory hands to each observable
 * it creates.
 */
package com.yandex.browser.turboapps.api.portalauth;

import com.yandex.yatagan.Lazy;

public final class PortalAuthBackendObservableFactoryDelegate {

    public final Lazy mAccountProvider;

    public PortalAuthBackendObservableFactoryDelegate(
            final Lazy accountProvider
    ) {
        mAccountProvider = accountProvider;
    }
}
