/*
 * Closed set of follow-up actions, each carrying only the data its step needs, so a when
 * expression over it needs no else branch.
 */
package com.yandex.payment.sdk.model

import com.yandex.payment.sdk.core.data.PaymentPollingResult
import com.yandex.payment.sdk.core.data.SbpChallengeInfo

sealed class AdditionalPaymentActionInternal {
    data class SHOW_3DS(val url: String, val trustedURLInfo: List<*>) : AdditionalPaymentActionInternal()
    /**
     * Carries the polling result when no further step is required.
     */
    data class NONE(val pollingResult: PaymentPollingResult) : AdditionalPaymentActionInternal()

    object SHOW_CVV : AdditionalPaymentActionInternal()

    object HIDE_3DS : AdditionalPaymentActionInternal()

    data class SHOW_CHALLENGE(val challengeInfo: SbpChallengeInfo) : AdditionalPaymentActionInternal()
}
