package com.yandex.payment.sdk.core

import com.yandex.payment.sdk.core.data.NspkBankApp
import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.core.data.PaymentSettings
import com.yandex.payment.sdk.core.utils.Result

/**
 * Entry point of the payment kit for one payer and merchant; a started payment is a [Payment].
 */
interface PaymentApi {

    /** Lists the bank apps that can pay through the fast payment system. */
    fun getAllNspkBankApps(completion: Result<List<NspkBankApp>, PaymentKitError>)

    /** One payment in progress: its methods are listed and it is paid through PaymentProcessing. */
    interface Payment {
        fun methods(): List<PaymentMethod>

        fun settings(): PaymentSettings

        fun pay(method: PaymentMethod, email: String?, completion: Result<*, PaymentKitError>)
    }
}
