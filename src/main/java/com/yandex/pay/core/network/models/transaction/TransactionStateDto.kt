/*
 * Models a transaction's states as a closed set of variants, each holding only the data its state
 * needs, so a Kotlin when expression over it is checked for exhaustiveness.
 */
package com.yandex.pay.core.network.models.transaction

import com.yandex.pay.base.core.models.transaction.TransactionError
import com.yandex.pay.core.network.models.phone.Phone

internal sealed interface TransactionStateDto {

    /**
     * As data objects, these stateless variants each have one instance and a toString that prints
     * their name.
     */
    data object Authorized : TransactionStateDto

    data object Initial : TransactionStateDto

    data class NewSbpTokenRequest(
        val qrUrl: String,
        val trustPurchaseToken: String?,
    ) : TransactionStateDto

    data class Error(
        val error: TransactionError,
    ) : TransactionStateDto

    data object Loading: TransactionStateDto

    data class Fingerprinting(
        val url: String
    ) : TransactionStateDto

    /**
     * secondsToRetry and phone are nullable, so consumers must handle their absence.
     */
    data class TfaCodeChallenge(
        val retryBudget: Int,
        val submitBudget: Int,
        val secondsToRetry: Int?,
        val transactionId: TransactionId,
        val phone: Phone?,
    ) : TransactionStateDto

    data class ThreeDSChallenge(
        val challengeUrl: String
    ) : TransactionStateDto
}
