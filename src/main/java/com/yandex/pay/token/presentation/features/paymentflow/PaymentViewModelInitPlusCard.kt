/*
 * Starts the plus card interactor, and separately turns each token checkout state into an intent
 * that applies it to the payment UI.
 */
package com.yandex.pay.token.presentation.features.paymentflow


import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal suspend fun PaymentViewModel.initPlusCardStart() {
    // coroutineScope suspends until the launched start call completes, so this returns only after
    // start finishes.
    coroutineScope {
        launch {
            plusCardInteractor.start()
        }
    }
}

internal suspend fun PaymentViewModel.initPlusCardCollectTransactions() {
    tokenCheckoutInteractor.tokenTransactionState.collect {
        intent { consumeTokenInteractorState(this, it) }
    }
}
