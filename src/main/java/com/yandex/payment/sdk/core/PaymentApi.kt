package com.yandex.payment.sdk.core

/**
 * Entry point of the payment kit for one payer and merchant; a started payment is a [Payment].
 */
interface PaymentApi {

    /** One payment in progress: its methods are listed and it is paid through PaymentProcessing. */
    interface Payment
}
