/*
 * Creates CardInputReturnVariantViewModelGraph on demand from a ViewModelFactoryProviders holder.
 * Each create call reads five holder fields and casts each one to Provider or dagger Factory. It
 * calls get() on each and casts the result to the matching constructor parameter type. A holder
 * field wired to another type therefore fails with ClassCastException only when create runs.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.returnvariant.cardinput;

import androidx.lifecycle.ViewModel;

import com.yandex.pay.core.di.viewmodel.ViewModelFactoryProviders;
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.base.data.channels.snackbar.SnackbarDataChannel;
import com.yandex.pay.base.data.repositories.cards.PlusCardRepositoryImpl;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$IEmptyArgsViewModelFactory;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;
import com.yandex.pay.presentation.properties.VariantScreensProviderImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardInputReturnVariantViewModelGraph_Factory_Impl implements IViewModelFactory$IEmptyArgsViewModelFactory {
    /**
     * Holder whose fields onPlay, onClose, onPause, onNext and onClick supply the five
     * dependencies, in that order of use.
     */
    public final ViewModelFactoryProviders delegateFactory;

    public CardInputReturnVariantViewModelGraph_Factory_Impl(ViewModelFactoryProviders delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public final ViewModel create() {
        CardBindingInteractor cardBindingInteractor = (CardBindingInteractor) ((Provider) delegateFactory.onPlay).get();
        FullscreenRouterImpl router = (FullscreenRouterImpl) ((Provider) delegateFactory.onClose).get();
        // onPause is cast to the dagger Factory type, which extends Provider, so get() is called
        // the same way.
        VariantScreensProviderImpl variantScreensProvider = (VariantScreensProviderImpl) ((Factory) delegateFactory.onPause).get();
        SnackbarDataChannel snackbarDataEmitter = (SnackbarDataChannel) ((Provider) delegateFactory.onNext).get();
        PlusCardRepositoryImpl plusCardRepository = (PlusCardRepositoryImpl) ((Provider) delegateFactory.onClick).get();
        // The argument order must match the constructor: interactor, router, screens provider,
        // snackbar channel, then card repository.
        return new CardInputReturnVariantViewModelGraph(cardBindingInteractor, router, variantScreensProvider,
                snackbarDataEmitter, plusCardRepository);
    }
}
