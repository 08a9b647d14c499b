/*
 * Handlers for the add card action of the payment screen. One marks the add card sheet as shown.
 * Three collect flows into the state: payment methods combined with the plus card, the selected
 * method, and the user details. These collectors do not return while their flows stay active. The
 * last handler routes by the current selection: cards pass a billing contact check and then
 * request the full payment process with the default method.
 */
package com.yandex.pay.token.presentation.features.paymentflow

import com.yandex.pay.core.navigation.openBottomSheetWith

import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.base.presentation.features.payment.PlusTrial
import com.yandex.pay.base.presentation.features.payment.SelectedPaymentMethod
import com.yandex.pay.base.presentation.navigation.data.BillingContactsDestination
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState
import com.yandex.yazeka.R

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

internal suspend fun PaymentViewModel.onAddCardClickShowAddCard(context: IntentContext<PaymentUiState, PaymentSideEffect>) =
    context.reducer { state.copy(isAddNewCardShown = true) }


internal suspend fun PaymentViewModel.onAddCardClickLoadPaymentMethods(context: IntentContext<PaymentUiState, PaymentSideEffect>) {
    combine(
        getPaymentMethodsUseCase.execute(Unit).catch { },
        plusCardInteractor.plusCardStateFlow.asStateFlow(),
    ) { cards, plusCard ->
        observeAvailablePaymentMethods(cards, plusCard)
    }.collect { (paymentMethodsInfo, plusCardInfo) ->
        context.reducer { reduceAvailablePaymentMethods(this, paymentMethodsInfo, plusCardInfo) }
    }
}


internal suspend fun PaymentViewModel.onAddCardClickObserveSelected(context: IntentContext<PaymentUiState, PaymentSideEffect>) {
    store.state
        .map { it.contentState.selectedPaymentMethod }
        .distinctUntilChanged()
        .collect(PaymentViewModelObservePaymentData(context, this))
}


internal suspend fun PaymentViewModel.onAddCardClickObserveUserDetails(context: IntentContext<PaymentUiState, PaymentSideEffect>) {
    getUserDetailsUseCase.execute(Unit).collect { userDetails ->
        context.reducer { state.copy(userDetails = userDetails) }
    }
}


internal suspend fun PaymentViewModel.onAddCardClickRoute(context: IntentContext<PaymentUiState, PaymentSideEffect>) {

    router.also { router ->

        when (
            store.state
                .value
                .contentState
                .selectedPaymentMethod
        ) {
            is SelectedPaymentMethod.Card, is SelectedPaymentMethod.PlusCard -> {

                val candidate = getBillingContactCandidateUseCase.execute(Unit)
                // A missing candidate, or one whose validation failed, opens the billing contacts
                // sheet with that candidate (possibly null) instead of paying.
                if (candidate == null || candidate.validation.validationStatus.isError) {

                    router.openBottomSheetWith((destinations.get(BillingContactsDestination::class.java) as BillingContactsDestination).createOnPayScreen(
                            candidate
                        )
                    )
                    return@also
                }

                // firstOrNull takes the first emitted default method and cancels the flow; a flow
                // that ends without emitting gives null.
                val userPaymentMethod = getDefaultPaymentMethodUseCase.execute(Unit).firstOrNull()
                if (userPaymentMethod == null) {
                    // With no default method, a logic error is reported and an error side effect
                    // is emitted instead of the payment process.
                    metrica.reportLogicError("NullPaymentMethodOnStartTokenPayment")
                    context.sideEffect(PaymentSideEffect.Error())
                    return
                }

                context.sideEffect(
                    PaymentSideEffect.FullPaymentProcess(
                        userPaymentMethod, PlusTrial(null)
                    )
                )
                return@also
            }
            SelectedPaymentMethod.NewCard -> {
                // The flag is set in a new intent rather than through the passed context, and the
                // add card navigation graph is opened.
                intent { reducer { state.copy(isAddNewCardShown = true) } }
                router.openBottomSheetWith(R.id.add_card_graph)
            }
            is SelectedPaymentMethod.Sbp,
            SelectedPaymentMethod.NewSbpToken -> Unit
        }
    }
}
