/*
 * Builds a CardListViewModel by taking each constructor dependency from the providers held in
 * delegateFactory. Every call to create asks those providers again, so how instances are shared
 * depends on their scoping.
 */
package com.yandex.pay.base.presentation.features.cardsflow.cardlist;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.yandex.pay.core.di.viewmodel.ViewModelFactoryProviders;
import com.yandex.passport.internal.ui.domik.RegRouter_Factory;
import com.yandex.passport.sloth.SlothCoroutineScope_Factory;
import com.yandex.pay.base.core.usecases.cards.GetCardsUseCase;
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase;
import com.yandex.pay.base.core.usecases.cards.SelectCardUseCase_Factory;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$ISavedStateHandleViewModelFactory;
import com.yandex.pay.core.mvi.components.DefaultStoreConfig;
import com.yandex.pay.core.navigation.fullscreen.FullscreenRouterImpl;

import javax.inject.Provider;

public final class CardListViewModel_Factory_Impl implements IViewModelFactory$ISavedStateHandleViewModelFactory {
    /**
     * Set once in the constructor and only read afterwards. Its fields act as providers keyed by
     * slot.
     */
    public final ViewModelFactoryProviders delegateFactory;

    public CardListViewModel_Factory_Impl(ViewModelFactoryProviders delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public final ViewModel create(SavedStateHandle handle) {
        ViewModelFactoryProviders delegateFactory = this.delegateFactory;
        // Each field is cast to a provider type, and its result is cast to the parameter type. A
        // provider holding anything else throws ClassCastException when create runs.
        DefaultStoreConfig storeConfig = (DefaultStoreConfig) ((Provider) delegateFactory.onPlay).get();
        FullscreenRouterImpl fullscreenRouter = (FullscreenRouterImpl) ((Provider) delegateFactory.onClose).get();
        GetCardsUseCase getCardsUseCase = (GetCardsUseCase) ((SlothCoroutineScope_Factory) delegateFactory.onPause).get();
        SelectCardUseCase selectCardUseCase = (SelectCardUseCase) ((SelectCardUseCase_Factory) delegateFactory.onNext).get();
        CardListViewModel$CardsRepositoryHolder logger = (CardListViewModel$CardsRepositoryHolder) ((RegRouter_Factory) delegateFactory.onClick).get();
        // Arguments must keep the constructor's order: config, router, get-cards use case,
        // select-card use case, then the holder read from onClick.
        return new CardListViewModel(storeConfig, fullscreenRouter, getCardsUseCase, selectCardUseCase, logger);
    }
}
