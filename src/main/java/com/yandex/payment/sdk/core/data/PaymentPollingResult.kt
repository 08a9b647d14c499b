package com.yandex.payment.sdk.core.data

/** How a payment stands once polling ends: paid, or still being processed by the bank. */
enum class PaymentPollingResult {
    SUCCESS,
    WAIT_FOR_PROCESSING,
}
