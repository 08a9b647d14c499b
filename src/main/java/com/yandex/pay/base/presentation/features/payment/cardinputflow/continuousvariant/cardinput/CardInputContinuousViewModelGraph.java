/*
 * Holds what the continuous card-input flow needs: a card binding interactor and a bottom-sheet
 * router, both fixed in the constructor, plus a mutable coroutine job slot.
 */
package com.yandex.pay.base.presentation.features.payment.cardinputflow.continuousvariant.cardinput;

import androidx.lifecycle.ViewModel;

import com.yandex.pay.base.core.usecases.cardbinding.CardBindingInteractor;
import com.yandex.pay.core.navigation.bottomsheet.BottomSheetRouterImpl;

import kotlinx.coroutines.Job;

public final class CardInputContinuousViewModelGraph extends ViewModel {
    /**
     * The constructor does not set this, so it stays null until another piece of code assigns a
     * job to it.
     */
    public Job bindNewCardSubscription;
    public final CardBindingInteractor cardBindingInteractor;
    public final BottomSheetRouterImpl router;

    public CardInputContinuousViewModelGraph(CardBindingInteractor cardBindingInteractor, BottomSheetRouterImpl router) {
        this.cardBindingInteractor = cardBindingInteractor;
        this.router = router;
    }
}
