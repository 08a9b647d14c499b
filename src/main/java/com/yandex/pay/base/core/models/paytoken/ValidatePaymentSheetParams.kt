/*
 * Holds the inputs for validating a payment sheet: an optional merchant origin as a plain string,
 * merchant data and token data. The three fields are compared, hashed and printed in declaration
 * order.
 */
package com.yandex.pay.base.core.models.paytoken

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.token.TokenData

public class ValidatePaymentSheetParams(
    public val merchantOrigin: String?,
    public val merchantData: MerchantData,
    public val tokenData: TokenData
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValidatePaymentSheetParams) return false

        if (merchantOrigin != other.merchantOrigin) return false
        if (merchantData != other.merchantData) return false
        if (tokenData != other.tokenData) return false

        return true
    }

    override fun hashCode(): Int {
        // A null origin starts the hash at 0 before the two required fields are mixed in with 31.
        var result = merchantOrigin?.hashCode() ?: 0
        result = 31 * result + merchantData.hashCode()
        result = 31 * result + tokenData.hashCode()
        return result
    }

    override fun toString(): String {
        return "ValidatePaymentSheetParams(merchantOrigin=$merchantOrigin, merchantData=$merchantData, " +
            "tokenData=$tokenData)"
    }
}
