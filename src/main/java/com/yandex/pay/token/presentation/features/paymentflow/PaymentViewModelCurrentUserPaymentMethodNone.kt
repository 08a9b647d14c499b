/*
 * Variant meaning no user payment method has been recorded yet.
 */
package com.yandex.pay.token.presentation.features.paymentflow

object `PaymentViewModel$CurrentUserPaymentMethod$None` : `PaymentViewModel$CurrentUserPaymentMethod`()
