package com.yandex.pay.token.presentation.features.paymentflow.result

/**
 * @property sessionId session id
 */
internal data class PaymentResultErrorUiState(
    val sessionId: String
)
