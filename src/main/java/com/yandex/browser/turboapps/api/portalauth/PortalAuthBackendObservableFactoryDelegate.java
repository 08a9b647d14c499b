/*
 * Holds the account provider that PortalAuthBackendObservableFactory passes to each observable it
 * creates.
 */
package com.yandex.browser.turboapps.api.portalauth;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;

public final class PortalAuthBackendObservableFactoryDelegate {

    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl mAccountProvider;

    public PortalAuthBackendObservableFactoryDelegate(
            final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl accountProvider
    ) {
        mAccountProvider = accountProvider;
    }
}
