/*
 * Builds the 3DS confirmation view model for the continuous card-input variant without arguments.
 * Each dependency comes from a provider held by the delegate factory and goes to the view model's
 * constructor. Every create call asks each provider again, so whether instances are shared depends
 * on how those providers are scoped.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.confirm3ds;

import androidx.lifecycle.ViewModel;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$IEmptyArgsViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.feature.webview.api.WebViewFacadeProvider;
import com.yandex.pay.presentation.properties.SharedScreensSetupImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardContinuousVariant3DSViewModel_Factory_Impl implements IViewModelFactory$IEmptyArgsViewModelFactory {
    /**
     * Source of every provider used by create; it is set once in the constructor.
     */
    public final CardContinuousVariant3DSViewModel_Factory delegateFactory;

    public CardContinuousVariant3DSViewModel_Factory_Impl(CardContinuousVariant3DSViewModel_Factory delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public final ViewModel create() {
        DefaultStoreConfig storeConfig = (DefaultStoreConfig) ((Provider) delegateFactory.storeConfigProvider).get();
        // This provider is cast to the dagger Factory type rather than Provider. Factory extends
        // Provider, so get() behaves the same way.
        SharedScreensSetupImpl sharedScreensSetup = (SharedScreensSetupImpl) ((Factory) delegateFactory.sharedScreensSetupProvider).get();
        // Each get() result is cast to the constructor's parameter type, so a provider wired to a
        // different type fails with ClassCastException here.
        CardBindingInteractor cardBindingInteractor = (CardBindingInteractor) ((Provider) delegateFactory.cardBindingInteractorProvider).get();
        WebViewFacadeProvider webViewFacadeProvider = (WebViewFacadeProvider) ((Provider) delegateFactory.webViewFacadeProviderProvider).get();
        Metrica metrica = (Metrica) ((Provider) delegateFactory.metricaProvider).get();
        BottomSheetRouterImpl router = (BottomSheetRouterImpl) ((Provider) delegateFactory.routerProvider).get();
        // The arguments follow the constructor's parameter order, not the order of the provider
        // fields.
        return new CardContinuousVariant3DSViewModel(storeConfig, sharedScreensSetup, cardBindingInteractor,
                webViewFacadeProvider, metrica, router);
    }
}
