package com.yandex.payment.sdk.core.data

/**
 * A check that an SBP token payment asks for: a random amount or an SMS code. denyResendUntil is
 * in seconds.
 */
data class SbpChallengeInfo(
    val method: SbpChallengeMethod,
    val status: String,
    val verificationId: String,
    val denyResendUntil: Long,
    val currency: String?,
    val amountFormat: String?,
    val maskedPhone: String?,
) {
    enum class SbpChallengeMethod { RandomAmount, SmsChallenge }

    fun isSmsChallenge(): Boolean = method == SbpChallengeMethod.SmsChallenge
}
