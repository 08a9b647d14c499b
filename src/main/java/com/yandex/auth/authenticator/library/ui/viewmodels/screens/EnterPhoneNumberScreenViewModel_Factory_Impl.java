/*
 * Implements EnterPhoneNumberScreenViewModel.Factory by delegating to
 * EnterPhoneNumberScreenViewModel_Factory, and exposes that implementation as a Dagger provider
 * that returns one fixed instance.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.auth.authenticator.library.backup.BackupCoordinator;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class EnterPhoneNumberScreenViewModel_Factory_Impl implements EnterPhoneNumberScreenViewModel.Factory {
    private final EnterPhoneNumberScreenViewModel_Factory delegateFactory;

    public EnterPhoneNumberScreenViewModel_Factory_Impl(final EnterPhoneNumberScreenViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    /**
     * The order, handle then coordinator, matches the delegate's get, and both values pass through
     * untouched.
     */
    @Override
    public EnterPhoneNumberScreenViewModel create(final SavedStateHandle handle, final BackupCoordinator backupCoordinator) {
        return this.delegateFactory.get(handle, backupCoordinator);
    }

    /**
     * InstanceFactory hands back this one adapter on every request, so all injection points that
     * share the provider also share the adapter, while each view model the adapter makes is new.
     */
    public static Provider<EnterPhoneNumberScreenViewModel.Factory> create(final EnterPhoneNumberScreenViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new EnterPhoneNumberScreenViewModel_Factory_Impl(delegateFactory));
    }

    public static dagger.internal.Provider<EnterPhoneNumberScreenViewModel.Factory> createFactoryProvider(final EnterPhoneNumberScreenViewModel_Factory delegateFactory) {
        return InstanceFactory.create(new EnterPhoneNumberScreenViewModel_Factory_Impl(delegateFactory));
    }
}
