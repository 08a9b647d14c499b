/*
 * Holds what a token checkout returns: the payment token, an optional last-four-digits string and
 * the card network. Equality compares the three fields. The hash and text form also carry a fixed
 * Card method type that has no field of its own.
 */
package com.yandex.pay.base.core.models.paytoken

import com.yandex.pay.base.api.token.PaymentToken
import com.yandex.pay.base.core.models.cards.CardNetwork

public class TokenCheckoutResult(
    public val paymentToken: PaymentToken,
    public val lastFourDigits: String?,
    public val cardNetwork: CardNetwork
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokenCheckoutResult) return false

        // Equality compares whole PaymentToken objects, while hashCode below uses only the token's
        // value.
        if (!paymentToken.equals(other.paymentToken)) return false
        if (lastFourDigits != other.lastFourDigits) return false
        if (cardNetwork != other.cardNetwork) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from the token's value string. The constant mixed in next shifts every
        // instance's hash by the same step.
        var result = paymentToken.value.hashCode()
        // the payment method type is always Card
        result = 31 * result + 1
        result = 31 * result + (lastFourDigits?.hashCode() ?: 0)
        result = 31 * result + cardNetwork.hashCode()
        return result
    }

    override fun toString(): String {
        // The text always shows paymentMethodType=Card, whatever the instance holds.
        return "TokenCheckoutResult(paymentToken=$paymentToken, paymentMethodType=Card, " +
            "lastFourDigits=$lastFourDigits, cardNetwork=$cardNetwork)"
    }
}
