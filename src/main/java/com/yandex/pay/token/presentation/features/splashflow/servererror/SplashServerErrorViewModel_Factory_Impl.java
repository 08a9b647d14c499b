/*
 * Builds SplashServerErrorViewModel without caller arguments. It reads its five dependencies from
 * providers held by a shared delegate factory and calls get() on each one at every create. The
 * delegate's provider names do not match what they return, so the mapping below must be kept in
 * step with the constructor order.
 */
package com.yandex.pay.token.presentation.features.splashflow.servererror;

import androidx.lifecycle.ViewModel;

import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel;
import com.yandex.pay.base.data.middleware.update.MiddlewaresUpdateRepository;
import com.yandex.pay.base.presentation.features.usersettings.WizardSettingsViewModel_Factory;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$IEmptyArgsViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.models.session.SessionId;

public final class SplashServerErrorViewModel_Factory_Impl implements IViewModelFactory$IEmptyArgsViewModelFactory {
    /**
     * Holds the providers; its field names are reused and do not reflect the types they yield.
     */
    public final WizardSettingsViewModel_Factory delegateFactory;

    public SplashServerErrorViewModel_Factory_Impl(WizardSettingsViewModel_Factory wizardSettingsViewModel_Factory) {
        this.delegateFactory = wizardSettingsViewModel_Factory;
    }

    @Override
    public final ViewModel create() {
        WizardSettingsViewModel_Factory wizardSettingsViewModel_Factory = this.delegateFactory;
        // routerProvider yields the store config, storeConfigProvider the session id,
        // sessionIdProvider the snackbar channel, formIdHolderProvider the router and
        // snackbarDataEmitterProvider the update repository. A change to either side needs the
        // casts updated, or create throws ClassCastException.
        return new SplashServerErrorViewModel((DefaultStoreConfig)wizardSettingsViewModel_Factory.routerProvider.get(), (SessionId)wizardSettingsViewModel_Factory.storeConfigProvider.get(), (SnackbarDataChannel)wizardSettingsViewModel_Factory.sessionIdProvider.get(), (FullscreenRouterImpl)wizardSettingsViewModel_Factory.formIdHolderProvider.get(), (MiddlewaresUpdateRepository)wizardSettingsViewModel_Factory.snackbarDataEmitterProvider.get());
    }
}
