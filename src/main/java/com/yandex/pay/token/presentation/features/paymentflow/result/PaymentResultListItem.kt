package com.yandex.pay.token.presentation.features.paymentflow.result

/**
 * An item of the token flow's payment-result list; the adapter delegates pick their rows by its
 * concrete type.
 */
internal interface PaymentResultListItem
