/*
 * Gathers the inputs for a card checkout: the card id, an optional merchant origin, the merchant
 * data, the token data and an optional billing contact. Instances compare field by field. The hash
 * combines the same five fields in declaration order with 31 as the multiplier, and each null
 * optional field counts as 0.
 */
package com.yandex.pay.base.core.models.paytoken

import com.yandex.pay.base.api.MerchantData
import com.yandex.pay.base.api.token.TokenData
import com.yandex.pay.base.core.models.contacts.BillingContact
import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.session.MerchantOrigin

public class CheckoutParams(
    public val cardId: CardId,
    public val merchantOrigin: MerchantOrigin?,
    public val merchantData: MerchantData,
    public val tokenData: TokenData,
    public val billingContact: BillingContact?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckoutParams) return false

        if (cardId != other.cardId) return false
        if (merchantOrigin != other.merchantOrigin) return false
        if (merchantData != other.merchantData) return false
        if (tokenData != other.tokenData) return false
        if (billingContact != other.billingContact) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cardId.hashCode()
        // This hashes the origin's value property, not the origin object. A null origin
        // contributes 0, and equals still compares whole MerchantOrigin objects.
        result = 31 * result + (merchantOrigin?.value?.hashCode() ?: 0)
        result = 31 * result + merchantData.hashCode()
        result = 31 * result + tokenData.hashCode()
        // A missing billing contact adds 0, so it hashes the same as a contact whose hash happens
        // to be 0.
        result = 31 * result + (billingContact?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CheckoutParams(cardId=$cardId, merchantOrigin=$merchantOrigin, " +
            "merchantData=$merchantData, tokenData=$tokenData, billingContact=$billingContact)"
    }
}
