/*
 * Sends ForceCvv for the chosen method, which must be a PaymentMethod.Card or the cast throws.
 */
package com.yandex.payment.divkit.select

import com.yandex.payment.sdk.core.data.PaymentMethod

internal suspend fun DKSelectViewModelRefactor.forceCvv(selectedMethod: PaymentMethod) {
    challengeChannel.send(
        IncomingChallengeEvent.OpenCvv.ForceCvv(selectedMethod as PaymentMethod.Card),
    )
}
