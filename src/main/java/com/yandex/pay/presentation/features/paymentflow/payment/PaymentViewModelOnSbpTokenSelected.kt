/*
 * Applies a chosen SBP token to the payment state. updateSbpTokenPayButton computes the pay-button
 * text from the current Plus card and the split prepayment flag. It then updates the user payment
 * method and, in the callback, applies the token update with that text. reduceSbpTokenSelection
 * builds an auth value from the auth facade and stores the selected method and token in the UI
 * state. Without an authorized token it reports an error and leaves the state unchanged.
 */
package com.yandex.pay.presentation.features.paymentflow.payment

import com.yandex.pay.core.auth.model.TokenState
import com.yandex.pay.core.mvi.components.IntentContext
import com.yandex.pay.base.presentation.features.payment.PaymentSideEffect
import com.yandex.pay.presentation.features.paymentflow.payment.contract.PaymentUiState

internal suspend fun IntentContext<PaymentUiState, PaymentSideEffect>.updateSbpTokenPayButton(
    model: PaymentViewModel,
    userTokenId: String
) {
    val currentPlusCard = model.getCurrentPlusCard()
    // A missing split view state counts as no prepayment.
    val paymentButtonText = model.getPayButtonText(
        plusCard = currentPlusCard,
        isDebug = true,
        isPrepayment = model.getCurrentSplitViewState()?.isPrepayment ?: false
    )

    // The callback passes this intent context on, so the token update reaches the same state and
    // side-effect channel.
    model.updateUserPaymentMethod(userTokenId) {
        model.onSbpTokenPaymentMethodUpdated(this@updateSbpTokenPayButton, userTokenId, paymentButtonText)
    }
}

internal suspend fun IntentContext<PaymentUiState, PaymentSideEffect>.reduceSbpTokenSelection(model: PaymentViewModel, userCardId: String) {
    // Only Authorized yields a token. Empty and Initial each pass an IllegalStateException to
    // handleError in a new intent and return before the reducer runs.
    val authToken = when (val authState = model.authFacade.currentState) {
        is TokenState.Authorized -> "Session_id=OAUTH_PREFIX" + authState.token
        is TokenState.Empty -> {
            val throwable = IllegalStateException("empty oauth token")
            model.intent { model.handleError(throwable) }
            return
        }
        is TokenState.Initial -> {
            val throwable = IllegalStateException("initial oauth token")
            model.intent { model.handleError(throwable) }
            return
        }
    }
    reducer { state.run {
        // selectedMethodId is the type's string form, a colon and the card id, so card 42 gives
        // "<type>:42"; fastCheckoutNewApiMethodId keeps the bare id.
        return@reducer copy(
            selectedMethodId = "${PaymentMethodType.SBP_TOKEN}:$userCardId",
            fastCheckoutAuthToken = BearerAuth(authToken),
            fastCheckoutNewApiMethodId = userCardId,
        )
    } }
}
