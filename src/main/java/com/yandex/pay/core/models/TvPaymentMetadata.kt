/*
 * Holds the session id, merchant id and merchant name of a TV payment, with equality and hashing
 * over all three fields.
 */
package com.yandex.pay.core.models

public class TvPaymentMetadata(
    public val sessionId: String,
    public val merchantId: String,
    public val merchantName: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TvPaymentMetadata) return false

        return sessionId == other.sessionId &&
            merchantId == other.merchantId &&
            merchantName == other.merchantName
    }

    override fun hashCode(): Int {
        // Combines the three hashes by multiplying by 31 at each step, so field order affects the
        // result.
        var result = sessionId.hashCode()
        result = 31 * result + merchantId.hashCode()
        result = 31 * result + merchantName.hashCode()
        return result
    }

    override fun toString(): String =
        "TvPaymentMetadata(sessionId=$sessionId, merchantId=$merchantId, merchantName=$merchantName)"
}
