/*
 * Reacts to each newly selected payment method. It stores the method in the repository, resolves
 * the user payment method, loads its token payment details and updates the form state. A failed
 * details call hands off to reduceFatalError and stops processing that value. The view model's
 * currentUserPaymentMethod is kept across emissions, so the form-ready metric and the init-data
 * reduction run only on the first emission or when a different non-null method is picked.
 */
package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.base.core.models.paytoken.`TokenDetailsResponse$Error`
import com.yandex.pay.base.core.models.paytoken.`TokenDetailsResponse$Success`
import com.yandex.pay.base.core.models.paytoken.TokenDetailsResponse
import com.yandex.pay.base.metrica.events.PayEvent
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.widgets.view.PlusStateView

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

import org.slf4j.helpers.Util

internal class PaymentViewModelObservePaymentData(
    private val context: IntentContext<PaymentUiState, PaymentSideEffect>,
    private val model: PaymentViewModel,
): FlowCollector<SelectedPaymentMethod> {

    private suspend fun updateState(value: SelectedPaymentMethod) {

        val model = model

        // The repository gets the new selection before the details call, so it is updated even
        // when that call fails.
        model.selectedPaymentMethodRepository.mBlockId.update { value }

        // The SBP check reads the selection in the store, not the emitted value. With SBP
        // selected, it selects the first card, or disables the pay button when there are no cards.
        val state = model.store.state.value

        if (state.contentState.selectedPaymentMethod is SelectedPaymentMethod.Sbp) {
            val card = state.contentState.cards.firstOrNull()
            if (card == null) {
                context.reducer { this.state.copy(isButtonPayEnabled = false) }
            } else {
                model.selectCardUseCase.execute(CardId(card.cardId.value))
            }
        }

        // Only card and plus card selections resolve to a user payment method. New card, new SBP
        // token and SBP leave it null, and the details call is then made with null.
        val selectedMethod = when (value) {
            is SelectedPaymentMethod.Card -> model.getCardUserPaymentMethodUseCase.execute((value as SelectedPaymentMethod.Card).cardId.value)
            is SelectedPaymentMethod.PlusCard -> model.getCardUserPaymentMethodUseCase.execute((value as SelectedPaymentMethod.PlusCard).cardId.value)
            is SelectedPaymentMethod.NewCard, is SelectedPaymentMethod.NewSbpToken, is SelectedPaymentMethod.Sbp -> null
        }
        val paymentDetails = when (val response = model.getTokenPaymentDetailsUseCase.execute(selectedMethod)) {
            is `TokenDetailsResponse$Success` -> response.tokenDetails
            is `TokenDetailsResponse$Error` -> {
                model.intent {
                    model.reduceFatalError(this, response.throwable)
                }
                return
            }
        }

        // Example: the first emission finds None, records Data(method) and yields true. A later
        // emission with the same method or with null yields false, so neither the metric nor the
        // init data is sent again.
        val sendReadyPayFormEvent = when (val current = model.currentUserPaymentMethod) {
            is `PaymentViewModel$CurrentUserPaymentMethod$None` -> {
                model.currentUserPaymentMethod = `PaymentViewModel$CurrentUserPaymentMethod$Data`(selectedMethod)
                true
            }
            is `PaymentViewModel$CurrentUserPaymentMethod$Data` -> {
                if (selectedMethod != null && selectedMethod != current.userPaymentMethod) {
                    model.currentUserPaymentMethod = `PaymentViewModel$CurrentUserPaymentMethod$Data`(selectedMethod)
                    true
                } else {
                    false
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }

        if (sendReadyPayFormEvent) {
            model.metrica.send(
                PayEvent.PayFormReady(
                    isCached = true,
                    isNoAuth = false,
                    paymentMethods = listOf(PayEvent.PaymentMethod.CARD, PayEvent.PaymentMethod.NEW_CARD),
                    paymentTypes = listOf(PayEvent.PaymentType.FULL),
                    totalCardsOnOpen = 0,
                    hasClButton = false,
                )
            )
            context.reducer { model.reduceInitData(this, paymentDetails) }
        }

        // This runs on every successful emission, even when the form-ready branch was skipped, so
        // the cashback view follows the current selection.
        val plusCardState: PlusStateView = Util.getViewStateFor(paymentDetails.cashback, value)
        context.reducer { this.state.copy(cashbackData = plusCardState) }
    }

    /**
     * Flow collection suspends on this call, so each selection is processed fully before the next
     * one is taken.
     */
    override suspend fun emit(value: SelectedPaymentMethod) = updateState(value)
}
