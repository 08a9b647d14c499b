package com.yandex.pay.token.presentation.features.paymentflow

/**
 * The payment method the token flow's payment screen holds: None until the first selection, then
 * Data.
 */
sealed class `PaymentViewModel$CurrentUserPaymentMethod`
