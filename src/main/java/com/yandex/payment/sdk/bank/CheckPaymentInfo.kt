package com.yandex.payment.sdk.bank

/**
 * The bank adapter's payment check result; YBUtils gives a default one when no adapter is present.
 */
class CheckPaymentInfo
