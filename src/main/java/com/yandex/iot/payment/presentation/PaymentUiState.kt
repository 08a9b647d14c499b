/*
 * Models the payment screen's states: the token, account and display data used to start payment, a
 * card id on success, an add-card error, or dismissal. Result and error carry a nullable promise,
 * so either can exist without one.
 */
package com.yandex.iot.payment.presentation

import com.yandex.iot.js.Promise
import com.yandex.iot.interfaces.payment.AddPaymentCardError
import com.yandex.iot.payment.domain.js.dto.Theme

sealed class PaymentUiState {

    data class PaymentInfo(
        val oAuthToken: String,
        val email: String?,
        val uid: String?,
        val firstName: String?,
        val lastName: String?,
        val regionId: Int?,
        val theme: Theme?,
    ): PaymentUiState()

    data class PaymentResult(
        val promise: Promise?,
        val cardId: String,
    ): PaymentUiState()

    data class PaymentError(
        val addPaymentCardError: AddPaymentCardError,
        val promise: Promise?,
    ): PaymentUiState()

    object Dismissed: PaymentUiState()
}
