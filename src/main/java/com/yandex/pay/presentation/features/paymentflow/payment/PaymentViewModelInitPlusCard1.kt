/*
 * Loads the Plus card and signals its refresh by emitting Unit into plusCardUpdatesFlow after bank
 * SDK card results or a completed internal transaction, which also sends the user home with the
 * cart total. Each observe function suspends while its flow is collected.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.base.core.models.cards.GetPlusCardParams

internal suspend fun PaymentViewModel.loadPlusCard() {
    plusCardInteractor.loadPlusCard(GetPlusCardParams())
}

internal suspend fun PaymentViewModel.observeBankSdkEventsForPlusCard() {
    // If the feature or its flow is null, the function returns at once and collects nothing.
    bankSdkFeature?.bankSdkEventsFlow?.collect {
        when (it) {
            is PaymentResult -> {}

            is AccountConnectRequired.AddNewCardResult -> {
                plusCardUpdatesFlow.emit(
                    value = Unit
                )
            }

            is AccountConnectRequired.SetPrimaryCardResult -> {
                plusCardUpdatesFlow.emit(
                    value = Unit
                )
            }
        }
    }
}

internal suspend fun PaymentViewModel.observeInternalTransactionState() {
    paymentInteractor.internalTransactionState.collect { state ->
        when (state) {
            // Completion refreshes the Plus card before navigating.
            InternalTransactionState.Complete -> {
                plusCardUpdatesFlow.emit(
                    value = Unit
                )

                sideEffect(
                    sideEffect = SplitGoHomeProcess(cartTotalSum.currency, cartTotalSum.value)
                )
            }

            else -> {
                // We are not interested in other states
            }
        }
    }
}
