/*
 * Carries the inputs for a cashback lookup: an optional payment method, merchant data and token
 * data. It also derives, once, the id of the cashback batch item that matches the chosen method.
 * Equality, hashing and text form cover only the three constructor fields.
 */
package com.yandex.pay.base.core.models.paytoken

import com.yandex.pay.base.core.models.cashback.toCashbackBatchItemId
import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.token.TokenData
import com.yandex.pay.base.core.models.cards.UserPaymentMethod
import com.yandex.pay.base.core.models.cashback.CashbackBatchItem

public class TokenCashbackParams(
    public val paymentMethod: UserPaymentMethod?,
    public val merchantData: MerchantData,
    public val tokenData: TokenData
) {
    /**
     * This is computed at construction, even when paymentMethod is null, and is not recomputed
     * afterwards. It is left out of equals, hashCode and toString.
     */
    public val selectedItemId: CashbackBatchItem.Id = toCashbackBatchItemId(paymentMethod)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokenCashbackParams) return false

        if (paymentMethod != other.paymentMethod) return false
        if (merchantData != other.merchantData) return false
        if (tokenData != other.tokenData) return false

        return true
    }

    override fun hashCode(): Int {
        // A null payment method starts the hash at 0, and the other two fields are then folded in
        // with 31.
        var result = paymentMethod?.hashCode() ?: 0
        result = 31 * result + merchantData.hashCode()
        result = 31 * result + tokenData.hashCode()
        return result
    }

    override fun toString(): String {
        return "TokenCashbackParams(paymentMethod=$paymentMethod, merchantData=$merchantData, tokenData=$tokenData)"
    }
}
