/*
 * Implements IdentityConfirmationScreenViewModel.Factory by forwarding create to
 * IdentityConfirmationScreenViewModel_Factory.get with the caller's SavedStateHandle, and wraps
 * itself in a Dagger InstanceFactory so it can be bound as the Factory provider.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class IdentityConfirmationScreenViewModel_Factory_Impl implements IdentityConfirmationScreenViewModel.Factory {
    private final IdentityConfirmationScreenViewModel_Factory delegateFactory;

    public IdentityConfirmationScreenViewModel_Factory_Impl(final IdentityConfirmationScreenViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    /**
     * Each call builds a new view model with its own Lazy clipboard and support-info wrappers,
     * because the delegate creates those wrappers on every get.
     */
    @Override
    public IdentityConfirmationScreenViewModel create(final SavedStateHandle savedStateHandle) {
        return this.delegateFactory.get(savedStateHandle);
    }

    public static Provider<IdentityConfirmationScreenViewModel.Factory> create(final IdentityConfirmationScreenViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new IdentityConfirmationScreenViewModel_Factory_Impl(delegateFactory));
    }

    /**
     * Gives the same result as create, returned under Dagger's internal Provider type.
     */
    public static dagger.internal.Provider<IdentityConfirmationScreenViewModel.Factory> createFactoryProvider(final IdentityConfirmationScreenViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new IdentityConfirmationScreenViewModel_Factory_Impl(delegateFactory));
    }
}
