/*
 * Builds a CartViewModel from providers held in delegateFactory. The SavedStateHandle given to
 * create is forwarded into the view model. Each create call fetches every dependency from its
 * provider anew.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.yandex.pay.base.core.usecases.cards.GetSbpTokensUseCase;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$ISavedStateHandleViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.core.network.metrica.Metrica;
import com.yandex.pay.core.network.tools.NetworkDrawableLoader_Factory;

import javax.inject.Provider;

public final class CartViewModel_Factory_Impl implements IViewModelFactory$ISavedStateHandleViewModelFactory {
    public final CartViewModel_Factory_Impl$Providers delegateFactory;

    public CartViewModel_Factory_Impl(CartViewModel_Factory_Impl$Providers delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public final ViewModel create(SavedStateHandle handle) {
        CartViewModel_Factory_Impl$Providers delegateFactory = this.delegateFactory;
        // Field-to-type pairing: controllers gives the router, supportedControllers the config,
        // currentController the use case, and listener the Metrica. A mismatch throws
        // ClassCastException here.
        FullscreenRouterImpl fullscreenRouter = (FullscreenRouterImpl) ((Provider) delegateFactory.controllers).get();
        DefaultStoreConfig storeConfig = (DefaultStoreConfig) ((Provider) delegateFactory.supportedControllers).get();
        GetSbpTokensUseCase getCartInfoFlowUseCase =
                (GetSbpTokensUseCase) ((NetworkDrawableLoader_Factory) delegateFactory.currentController).get();
        Metrica metrica = (Metrica) ((Provider) delegateFactory.listener).get();
        // The handle is passed through unchanged as the third argument.
        return new CartViewModel(fullscreenRouter, storeConfig, handle, getCartInfoFlowUseCase, metrica);
    }
}
