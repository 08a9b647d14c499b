// Stand-in for the payment kit's payment processing (a billing service's client): nothing is paid.
package com.yandex.payment.sdk.core.impl

import android.content.Context
import com.yandex.payment.sdk.biochallenge.BioChallengeCallbacksImpl
import com.yandex.payment.sdk.core.PaymentApi
import com.yandex.payment.sdk.core.data.CardId
import com.yandex.payment.sdk.core.data.OrderInfo
import com.yandex.payment.sdk.core.data.Payer
import com.yandex.payment.sdk.core.data.PaymentCallbacks
import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.core.data.PaymentPollingResult
import com.yandex.payment.sdk.core.data.PaymentSettings
import com.yandex.payment.sdk.core.impl.google.GooglePayWrapper
import com.yandex.payment.sdk.core.utils.Result
import com.yandex.xplat.payment.sdk.BillingService
import com.yandex.xplat.payment.sdk.ExtendedEventReporter
import com.yandex.xplat.payment.sdk.PaymentRequestSynchronizer

/**
 * Stand-in for the payment kit's payment processing (the billing service's client, not rebuilt
 * here): it lists no methods and needs no CVV, and every payment through it answers unpaid,
 * failing with an internal PaymentKitError; no purchase is made or confirmed.
 */
class PaymentProcessing(
    val context: Context,
    val synchronizer: PaymentRequestSynchronizer?,
    val paymentCallbacks: PaymentCallbacks,
    val payer: Payer,
    val orderInfo: OrderInfo?,
    val googlePayWrapper: GooglePayWrapper?,
    val billingService: BillingService,
    val browserCards: List<*>,
    val finalizePaymentCallback: () -> Unit,
    val eventReporter: ExtendedEventReporter,
    val bioChallengeCallbacks: BioChallengeCallbacksImpl,
) : PaymentApi.Payment {
    /** Told the polling result of the payment in progress; none is in progress here. */
    var completion: Result<PaymentPollingResult, PaymentKitError>? = null

    override fun methods(): List<PaymentMethod> = emptyList()

    /** No settings come from the billing service, which this stand-in doesn't reach. */
    override fun settings(): PaymentSettings = PaymentSettings(null, null, null)

    fun shouldShowCvv(cardId: CardId): Boolean = false

    override fun pay(method: PaymentMethod, email: String?, completion: Result<*, PaymentKitError>) =
        completion.onFailure(unpaidError())
}

/** The error every payment, binding and verification of the stand-in payment kit ends with. */
fun unpaidError() = PaymentKitError(1, 1, 0, null, "unpaid", "Payments are not available")
