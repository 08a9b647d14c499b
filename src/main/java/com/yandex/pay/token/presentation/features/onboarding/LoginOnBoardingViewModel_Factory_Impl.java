/*
 * Builds LoginOnBoardingViewModel for the saved-state factory interface by pulling each dependency
 * from providers held on a delegate object. The SavedStateHandle given to create is ignored, and
 * every call builds a new view model from fresh provider calls.
 */
package com.yandex.pay.token.presentation.features.onboarding;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.yandex.pay.base.presentation.features.usersettings.WizardSettingsViewModel_Factory;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$ISavedStateHandleViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.feature.auth.api.AuthSuccessLoginProcessor;
import com.yandex.pay.feature.auth.impl.internal.AuthFeatureImpl;

public final class LoginOnBoardingViewModel_Factory_Impl implements IViewModelFactory$ISavedStateHandleViewModelFactory {
    public final WizardSettingsViewModel_Factory delegateFactory;

    public LoginOnBoardingViewModel_Factory_Impl(WizardSettingsViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public final ViewModel create(SavedStateHandle handle) {
        WizardSettingsViewModel_Factory factory = this.delegateFactory;
        // Arguments are matched by cast, not by the delegate's field names: routerProvider yields
        // the store config, storeConfigProvider the router, sessionIdProvider the auth feature,
        // formIdHolderProvider the metrica and snackbarDataEmitterProvider the success processor.
        // Keep this pairing when editing, since a wrong one only fails at runtime with
        // ClassCastException.
        return new LoginOnBoardingViewModel(
                (DefaultStoreConfig) factory.routerProvider.get(),
                (FullscreenRouterImpl) factory.storeConfigProvider.get(),
                (AuthFeatureImpl) factory.sessionIdProvider.get(),
                (Metrica) factory.formIdHolderProvider.get(),
                (AuthSuccessLoginProcessor) factory.snackbarDataEmitterProvider.get());
    }
}
