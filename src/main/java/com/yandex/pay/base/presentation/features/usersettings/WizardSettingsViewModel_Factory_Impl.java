/*
 * Builds a WizardSettingsViewModel by reading each of the held factory's five providers once and
 * passing the results to the constructor. It implements the saved-state-handle factory interface,
 * so callers pass a SavedStateHandle to create.
 */
package com.yandex.pay.base.presentation.features.usersettings;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$ISavedStateHandleViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.models.session.SessionId;
import com.yandex.pay.core.network.session.FormIdHolder;

public final class WizardSettingsViewModel_Factory_Impl implements IViewModelFactory$ISavedStateHandleViewModelFactory {
    public final WizardSettingsViewModel_Factory delegateFactory;

    public WizardSettingsViewModel_Factory_Impl(WizardSettingsViewModel_Factory wizardSettingsViewModel_Factory) {
        this.delegateFactory = wizardSettingsViewModel_Factory;
    }

    @Override
    public final ViewModel create(SavedStateHandle savedStateHandle) {
        WizardSettingsViewModel_Factory wizardSettingsViewModel_Factory = this.delegateFactory;
        // Each cast names the type the provider must yield. A provider that supplies another type
        // makes create throw ClassCastException.
        FullscreenRouterImpl fullscreenRouterImpl = (FullscreenRouterImpl) wizardSettingsViewModel_Factory.routerProvider.get();
        DefaultStoreConfig defaultStoreConfig = (DefaultStoreConfig) wizardSettingsViewModel_Factory.storeConfigProvider.get();
        SessionId sessionId = (SessionId) wizardSettingsViewModel_Factory.sessionIdProvider.get();
        FormIdHolder formIdHolder = (FormIdHolder) wizardSettingsViewModel_Factory.formIdHolderProvider.get();
        SnackbarDataChannel snackbarDataChannel = (SnackbarDataChannel) wizardSettingsViewModel_Factory.snackbarDataEmitterProvider.get();
        // The argument order is router, store config, session id, form id holder, snackbar
        // channel. This matches the view model constructor and the positional order of the
        // factory's constructor.
        return new WizardSettingsViewModel(fullscreenRouterImpl, defaultStoreConfig, sessionId, formIdHolder, snackbarDataChannel);
    }
}
