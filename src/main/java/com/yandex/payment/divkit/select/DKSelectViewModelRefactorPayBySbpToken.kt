/*
 * Sends an SBP challenge together with its token on challengeChannel, suspending until the channel
 * accepts it.
 */
package com.yandex.payment.divkit.select

import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.core.data.SbpChallengeInfo

internal suspend fun DKSelectViewModelRefactor.showSbpChallenge(
    info: SbpChallengeInfo,
    token: PaymentMethod.SbpToken,
) {
    challengeChannel.send(
        IncomingChallengeEvent.ShowChallenge(
            info,
            token,
        ),
    )
}
