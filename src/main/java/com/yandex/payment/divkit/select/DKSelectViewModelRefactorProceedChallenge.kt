/*
 * Converts challenge descriptions into events on challengeChannel: CVV becomes OpenCvv.Challenge,
 * web becomes Show3Ds, and device becomes ShowDeviceChallenge. Each send suspends until the
 * channel accepts the event.
 */
package com.yandex.payment.divkit.select

import com.yandex.xplat.payment.sdk.ChallengeCvv
import com.yandex.xplat.payment.sdk.ChallengeWeb
import com.yandex.xplat.payment.sdk.DeviceChallenge
import com.yandex.payment.sdk.core.impl.PaymentApiImpl

internal suspend fun DKSelectViewModelRefactor.proceedCvvChallenge(challengeInfo: ChallengeCvv) {
    challengeChannel.send(
        IncomingChallengeEvent.OpenCvv.Challenge(
            challengeInfo.digits,
            challengeInfo.cardSystem,
            challengeInfo.cardSuffix,
        ),
    )
}

internal suspend fun DKSelectViewModelRefactor.proceedWebChallenge(challengeInfo: ChallengeWeb) {
    // trustedUrls is cast to List<String>, so a list of another type would fail here.
    challengeChannel.send(
        IncomingChallengeEvent.Show3Ds(
            challengeInfo.web_url,
            challengeInfo.trustedUrls as List<String>,
        ),
    )
}

internal suspend fun DKSelectViewModelRefactor.proceedDeviceChallenge(challengeInfo: DeviceChallenge) {
    // paymentApi must be a PaymentApiImpl, or the cast throws before anything is sent.
    val state = this.paymentApi as PaymentApiImpl
    // The purchase token and payer uid come from the API state, and a null uid is sent as an empty
    // string.
    challengeChannel.send(
        IncomingChallengeEvent.ShowDeviceChallenge(
            challengeInfo.paymentMethodId,
            state.purchaseToken,
            state.payer.uid ?: "",
        ),
    )
}
