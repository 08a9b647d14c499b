/*
 * Implements HotpSubscreenViewModel.Factory by forwarding create(series, flag) to
 * HotpSubscreenViewModel_Factory.get, and wraps the adapter in a Dagger InstanceFactory so it can
 * be bound.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import com.yandex.auth.authenticator.models.Id;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class HotpSubscreenViewModel_Factory_Impl implements HotpSubscreenViewModel.Factory {
    private final HotpSubscreenViewModel_Factory delegateFactory;

    public HotpSubscreenViewModel_Factory_Impl(final HotpSubscreenViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    /**
     * No provider lookups happen here; they all take place in the delegate.
     */
    @Override
    public HotpSubscreenViewModel create(final Id series, final boolean flag) {
        return this.delegateFactory.get(series, flag);
    }

    /**
     * Both static methods build a new adapter around the given delegate and differ only in the
     * declared provider type they return.
     */
    public static Provider<HotpSubscreenViewModel.Factory> create(final HotpSubscreenViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new HotpSubscreenViewModel_Factory_Impl(delegateFactory));
    }

    public static dagger.internal.Provider<HotpSubscreenViewModel.Factory> createFactoryProvider(final HotpSubscreenViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new HotpSubscreenViewModel_Factory_Impl(delegateFactory));
    }
}
