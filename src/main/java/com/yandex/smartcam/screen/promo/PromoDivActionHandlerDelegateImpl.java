/*
 * Holds a navigator Provider and a dagger Lazy app-store navigator; the Lazy defers creating its
 * instance until get is first called.
 */
package com.yandex.smartcam.screen.promo;

import dagger.Lazy;

import javax.inject.Provider;

public final class PromoDivActionHandlerDelegateImpl {
    public final Lazy appStoreNavigator;
    public final Provider navigator;

    public PromoDivActionHandlerDelegateImpl(Provider navigator, Lazy appStoreNavigator) {
        this.navigator = navigator;
        this.appStoreNavigator = appStoreNavigator;
    }
}
