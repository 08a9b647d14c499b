/*
 * Groups the token data with an optional default card, optional cashback and merchant data. These
 * are compared, hashed and printed field by field. The two nullable fields use null-safe
 * comparison and hash as 0 when absent.
 */
package com.yandex.pay.base.core.models.paytoken

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.token.TokenData
import com.yandex.pay.base.core.models.cards.UserPaymentMethod
import com.yandex.pay.base.core.models.cashback.CashbackBatch

public class TokenDetails(
    public val tokenData: TokenData,
    public val defaultCard: UserPaymentMethod?,
    public val cashback: CashbackBatch?,
    public val merchantData: MerchantData
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokenDetails) return false

        if (tokenData != other.tokenData) return false
        if (defaultCard != other.defaultCard) return false
        if (cashback != other.cashback) return false
        if (merchantData != other.merchantData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = tokenData.hashCode()
        // Null-safe hashing keeps an instance with no default card consistent with equals, which
        // treats two nulls as equal.
        result = 31 * result + (defaultCard?.hashCode() ?: 0)
        // Missing cashback adds 0 in the same way, and the merchant data hash is folded in last.
        result = 31 * result + (cashback?.hashCode() ?: 0)
        result = 31 * result + merchantData.hashCode()
        return result
    }

    override fun toString(): String {
        return "TokenDetails(tokenData=$tokenData, defaultCard=$defaultCard, " +
            "cashback=$cashback, merchantData=$merchantData)"
    }
}
