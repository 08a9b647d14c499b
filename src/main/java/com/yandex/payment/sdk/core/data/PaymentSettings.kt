package com.yandex.payment.sdk.core.data

/** What the billing service gives for a payment: its total, currency and merchant payload. */
class PaymentSettings(
    val total: String?,
    val currency: String?,
    val payload: String?,
)
