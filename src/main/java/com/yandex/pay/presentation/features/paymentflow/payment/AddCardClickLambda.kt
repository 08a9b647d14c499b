/*
 * Builds the next payment screen state when a payment option is picked: it receives a state
 * context and returns a copy of its PaymentUiState. The view model supplies split view state,
 * metrics and snackbar output, and the integer given at construction picks one of three branches.
 * Each branch writes the given pay button text into the bottom bar. Only the first branch sends a
 * metrics event, while the other two may show a snackbar before the new state is returned.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.metrica.events.PaymentMethodSetupMethodNewCard
import com.yandex.pay.base.metrica.events.PaymentMethodSetupToggleSplit
import com.yandex.pay.base.presentation.features.payment.BottomBarState.LegalTextType
import com.yandex.pay.base.presentation.features.payment.BottomBarState.PayButtonText
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod
import com.yandex.pay.core.mvi.components.StateContext
import com.yandex.pay.core.widgets.snackbar.SnackbarEvent
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal class AddCardClickLambda(
    val viewModel: PaymentViewModel,
    val payButtonText: PayButtonText,
    // 0: select a new card, 1: select a new SBP token, else: turn split off for SBP
    val classId: Int
        ) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        with(viewModel) {
            // The argument must be a StateContext holding a PaymentUiState; any other value makes
            // the cast throw before any state changes.
            val state = (p1 as StateContext<*>).state as PaymentUiState
            return when (classId) {
                0 -> {
                    val event: SnackbarEvent.Show = PaymentViewModel.SNACKBAR_SPLIT_USING_CARD

                    val splitViewState = getCurrentSplitViewState()
                    // Split's own legal text is used only when a split state exists and is
                    // enabled; a null or disabled split falls back to card text.
                    val legalTextType = if (splitViewState != null && splitViewState.isEnabled) splitViewState.getLegalTextTypeForSelectedSplitPlan() else LegalTextType.Card

                    val value = state.copy(
                        bottomBarState = state.bottomBarState.copy(
                            legalTextType = legalTextType,
                            buttonClickText = payButtonText,
                        ),
                        contentState = state.contentState.copy(selectedPaymentMethod = SelectedPaymentMethod.NewCard),
                    )
                    // The new card's position counts every saved card, adds one if a plus card
                    // exists, then adds one for the new card itself: three cards plus a plus card
                    // give 5.
                    metrica.send(
                        PaymentMethodSetupToggleSplit(
                            method = PaymentMethodSetupMethodNewCard(
                                numberInList = state.contentState.let { it.cards.size + (if (it.plusCard != null) 1 else 0) + 1 }
                            ),
                            isSplitEnabled = true
                        )
                    )
                    value
                }
                1 -> {
                    // The snackbar appears only when split was on, because this branch turns split
                    // off below; with no split state nothing is shown.
                    state.contentState.splitViewState?.also {
                        if (it.isEnabled) {
                            snackbarDataEmitter.emitSnackbarData(PaymentViewModel.SNACKBAR_SPLIT_USING_CARD)
                        }
                    }
                    // Copying a null split state keeps it null, so turning split off does nothing
                    // when there is no split.
                    state.copy(
                        bottomBarState = state.bottomBarState.copy(
                            legalTextType = LegalTextType.Sbp,
                            buttonClickText = payButtonText,
                        ),
                        contentState = state.contentState.copy(
                            selectedPaymentMethod = SelectedPaymentMethod.NewSbpToken,
                            splitViewState = state.contentState.splitViewState?.copy(isEnabled = false),
                        ),
                    )
                }
                else -> {
                    // Uses the same snackbar rule, but this branch keeps the current selected
                    // payment method and changes only the texts and the split flag.
                    state.contentState.splitViewState?.also {
                        if (it.isEnabled) {
                            snackbarDataEmitter.emitSnackbarData(PaymentViewModel.SNACKBAR_SPLIT_USING_CARD)
                        }
                    }
                    state.copy(
                        bottomBarState = state.bottomBarState.copy(
                            legalTextType = LegalTextType.Sbp,
                            buttonClickText = payButtonText,
                        ),
                        contentState = state.contentState.copy(splitViewState = state.contentState.splitViewState?.copy(isEnabled = false)),
                    )
                }
            }
        }
    }
}
