// Stand-in for the payment kit's payment coordinator (a billing service, not rebuilt here).
package com.yandex.payment.sdk.model

import android.content.Context
import com.yandex.payment.sdk.biochallenge.BioChallengeCallbacksImpl
import com.yandex.payment.sdk.core.PaymentApi
import com.yandex.payment.sdk.core.data.OrderInfo
import com.yandex.payment.sdk.core.data.Payer
import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.core.data.PaymentToken
import com.yandex.payment.sdk.core.impl.unpaidError
import com.yandex.payment.sdk.core.utils.Result
import com.yandex.xplat.payment.sdk.ExtendedEventReporter
import com.yandex.xplat.payment.sdk.NewCard

/**
 * Stand-in for the payment coordinator of the payment kit (a billing service, not rebuilt here):
 * it keeps the started payment, and every payment through it answers unpaid, failing with an
 * internal PaymentKitError; no purchase is made or confirmed.
 */
class PaymentCoordinator(
    val context: Context,
    val paymentToken: PaymentToken,
    val orderInfo: OrderInfo?,
    val paymentApi: PaymentApi,
    val callbacksHolder: PaymentCallbacksHolder,
    val pollingHolder: PaymentPollingHolder,
    val eventReporter: ExtendedEventReporter,
    val bioChallengeCallbacks: BioChallengeCallbacksImpl,
    val payer: Payer,
) {
    var payment: PaymentApi.Payment? = null
    var synchronizer: Any? = null
    var initDone: Boolean = false

    /** Whether the payment goes through the merchant's own checkout; never in this stand-in. */
    val isYaOplata: Boolean
        get() = false

    fun pay(card: NewCard?, email: String?, completion: Result<*, PaymentKitError>) = unpaid(completion)

    fun pay(method: PaymentMethod, onCvnRequested: (Any?) -> Unit, email: String?, completion: Result<*, PaymentKitError>) =
        unpaid(completion)

    fun googlePay(email: String?, completion: Result<*, PaymentKitError>) = unpaid(completion)

    fun sbpTokenPay(tokenId: String, email: String?, payload: String?, completion: Result<*, PaymentKitError>) =
        unpaid(completion)

    private fun unpaid(completion: Result<*, PaymentKitError>) =
        completion.onFailure(unpaidError())
}
