// Stand-in for the payment kit's card and token binding (a billing service's client): nothing is bound.
package com.yandex.payment.sdk.core.impl.bind

import com.yandex.payment.sdk.core.data.CardId
import com.yandex.payment.sdk.core.data.PaymentCallbacks
import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.data.SbpChallengeInfo
import com.yandex.payment.sdk.core.impl.unpaidError
import com.yandex.payment.sdk.core.utils.Result
import com.yandex.xplat.payment.sdk.BindingService

/**
 * Stand-in for the payment kit's card and fast-payment token binding (the billing service's
 * client, not rebuilt here): every binding, verification and code resend fails unpaid; no card
 * is bound.
 */
class BindApiImpl(model: BindingModel?, bindingService: BindingService?, callbacks: PaymentCallbacks?) {
    fun bindCardWithVerify(completion: Result<*, PaymentKitError>) = completion.onFailure(unpaidError())

    fun verifyCard(cardId: CardId, completion: Result<*, PaymentKitError>) = completion.onFailure(unpaidError())

    fun verifySbpToken(
        tokenId: String,
        verificationId: String,
        code: String,
        method: SbpChallengeInfo.SbpChallengeMethod,
        completion: Result<*, PaymentKitError>,
    ) = completion.onFailure(unpaidError())

    fun requestCodeResend(tokenId: String, verificationId: String, completion: Result<*, PaymentKitError>) =
        completion.onFailure(unpaidError())
}
