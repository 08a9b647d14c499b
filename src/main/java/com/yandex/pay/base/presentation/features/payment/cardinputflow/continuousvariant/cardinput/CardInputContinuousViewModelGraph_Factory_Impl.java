/*
 * Creates CardInputContinuousViewModelGraph without arguments. Each create call reads two
 * providers out of a DivTabsBlock.Item.Title that serves as the delegate, then passes their
 * results to the constructor.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput;

import androidx.lifecycle.ViewModel;

import com.yandex.div.DivTabsBlock;
import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.core.di.viewmodel.IViewModelFactory$IEmptyArgsViewModelFactory;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;

import javax.inject.Provider;

public final class CardInputContinuousViewModelGraph_Factory_Impl implements IViewModelFactory$IEmptyArgsViewModelFactory {
    public final DivTabsBlock.Item.Title delegateFactory;

    public CardInputContinuousViewModelGraph_Factory_Impl(DivTabsBlock.Item.Title delegateFactory) {
        this.delegateFactory = delegateFactory;
    }

    @Override
    public final ViewModel create() {
        DivTabsBlock.Item.Title delegateFactory = this.delegateFactory;
        // The shared factory holds the interactor provider in "action" and the router provider in "text"
        CardBindingInteractor cardBindingInteractor = (CardBindingInteractor) ((Provider) delegateFactory.action).get();
        BottomSheetRouterImpl router = (BottomSheetRouterImpl) ((Provider) delegateFactory.text).get();
        // A fresh view model is built on each call; whether the interactor or router is shared
        // depends on the providers.
        return new CardInputContinuousViewModelGraph(cardBindingInteractor, router);
    }
}
