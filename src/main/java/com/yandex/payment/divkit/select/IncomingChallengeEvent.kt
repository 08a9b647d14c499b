package com.yandex.payment.divkit.select

import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.core.data.SbpChallengeInfo

/**
 * A challenge step that the select view model hands to its fragment through the challenge
 * channel: show or hide the 3DS page or the CVV input, show an SBP or device challenge, or open a
 * URL in the browser.
 */
sealed class IncomingChallengeEvent {

    data object Hide3ds : IncomingChallengeEvent()

    data object HideCvv : IncomingChallengeEvent()

    data class Show3Ds(val url: String, val trustedUrls: List<String>) : IncomingChallengeEvent()

    data class OpenInBrowser(val url: String) : IncomingChallengeEvent()

    data class ShowChallenge(val info: SbpChallengeInfo, val token: PaymentMethod.SbpToken) : IncomingChallengeEvent()

    data class ShowDeviceChallenge(
        val paymentMethodId: String,
        val purchaseToken: String,
        val uid: String,
    ) : IncomingChallengeEvent()

    sealed class OpenCvv : IncomingChallengeEvent() {

        data class Challenge(val digits: Int, val cardSystem: String, val cardSuffix: String) : OpenCvv()

        data class ForceCvv(val card: PaymentMethod.Card) : OpenCvv()
    }
}
