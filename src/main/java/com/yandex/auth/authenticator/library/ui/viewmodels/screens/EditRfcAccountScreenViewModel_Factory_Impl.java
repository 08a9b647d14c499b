/*
 * Adapts EditRfcAccountScreenViewModel_Factory to the view model's Factory interface by forwarding
 * create to the delegate's get, and wraps the adapter in a Dagger InstanceFactory so it can be
 * bound as a provider.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EditRfcAccountScreenViewModel_Factory_Impl implements EditRfcAccountScreenViewModel.Factory {
    private final EditRfcAccountScreenViewModel_Factory delegateFactory;

    public EditRfcAccountScreenViewModel_Factory_Impl(final EditRfcAccountScreenViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    /**
     * The handle reaches the delegate untouched, and every other dependency is resolved there.
     */
    @Override
    public EditRfcAccountScreenViewModel create(final SavedStateHandle handle) {
        return this.delegateFactory.get(handle);
    }

    public static Provider<EditRfcAccountScreenViewModel.Factory> create(final EditRfcAccountScreenViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new EditRfcAccountScreenViewModel_Factory_Impl(delegateFactory));
    }

    /**
     * Wraps the adapter the same way create does but returns it as Dagger's internal Provider
     * type; each call builds a new adapter around the same delegate.
     */
    public static dagger.internal.Provider<EditRfcAccountScreenViewModel.Factory> createFactoryProvider(final EditRfcAccountScreenViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new EditRfcAccountScreenViewModel_Factory_Impl(delegateFactory));
    }
}
