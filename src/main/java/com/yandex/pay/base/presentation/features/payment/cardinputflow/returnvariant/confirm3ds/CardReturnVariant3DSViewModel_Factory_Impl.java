/*
 * Builds a CardReturnVariant3DSViewModel from a WizardSettingsViewModel_Factory that it holds. The
 * caller passes no arguments. Each create call reads all five providers once and passes their
 * results to the view model constructor.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.confirm3ds;

import androidx.lifecycle.ViewModel;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.presentation.features.usersettings.WizardSettingsViewModel_Factory;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$IEmptyArgsViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider;

public final class CardReturnVariant3DSViewModel_Factory_Impl implements IViewModelFactory$IEmptyArgsViewModelFactory {
    public final WizardSettingsViewModel_Factory delegateFactory;

    public CardReturnVariant3DSViewModel_Factory_Impl(WizardSettingsViewModel_Factory wizardSettingsViewModel_Factory) {
        this.delegateFactory = wizardSettingsViewModel_Factory;
    }

    @Override
    public final ViewModel create() {
        WizardSettingsViewModel_Factory wizardSettingsViewModel_Factory = this.delegateFactory;
        // The shared factory's providers carry this view model's dependencies under other names
        DefaultStoreConfig defaultStoreConfig = (DefaultStoreConfig) wizardSettingsViewModel_Factory.routerProvider.get();
        CardBindingInteractor cardBindingInteractor = (CardBindingInteractor) wizardSettingsViewModel_Factory.storeConfigProvider.get();
        WebViewFacadeProvider webViewFacadeProvider = (WebViewFacadeProvider) wizardSettingsViewModel_Factory.sessionIdProvider.get();
        Metrica metrica = (Metrica) wizardSettingsViewModel_Factory.formIdHolderProvider.get();
        FullscreenRouterImpl fullscreenRouterImpl = (FullscreenRouterImpl) wizardSettingsViewModel_Factory.snackbarDataEmitterProvider.get();
        // Each provider result is cast to the type the constructor needs, so a provider that
        // yields another type throws ClassCastException. For example, routerProvider must yield a
        // DefaultStoreConfig. Arguments go in the order store config, card binding interactor, web
        // view facade provider, metrica, router, which matches the order the providers are read
        // above.
        return new CardReturnVariant3DSViewModel(defaultStoreConfig, cardBindingInteractor, webViewFacadeProvider, metrica, fullscreenRouterImpl);
    }
}
