/*
 * Holds one of the user's bank cards as an immutable value implementing UserPaymentMethod, with
 * value-based equality written by hand over all ten constructor properties. equals, hashCode and
 * toString each walk the same properties in the same order. A property added to the constructor
 * has to be added to all three, or equal cards could hash differently.
 */
package com.yandex.pay.base.core.models.cards

import com.yandex.pay.core.network.models.cards.CardId
import com.yandex.pay.core.network.models.cards.TrustCardId
import com.yandex.pay.core.network.models.common.Uid

public class UserCard(
    public val id: CardId,
    public val uid: Uid,
    public val trustCardId: TrustCardId?,
    public val isEnabled: Boolean,
    public val allowedAuthMethods: List<AuthMethod>,
    public val issuerBank: String,
    public val cardNetwork: CardNetwork,
    public val last4Digits: String,
    public val bankLogo: BankLogo?,
    public val yaBankData: YaBankData
) : UserPaymentMethod {

    /**
     * Reads the Plus flag from the card's bank data, falling back to false when that yields null.
     */
    override fun isPlusCard(): Boolean {
        return yaBankData?.isPlus ?: false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserCard) return false

        if (id != other.id) return false
        if (uid != other.uid) return false
        if (trustCardId != other.trustCardId) return false
        if (isEnabled != other.isEnabled) return false
        if (allowedAuthMethods != other.allowedAuthMethods) return false
        if (issuerBank != other.issuerBank) return false
        if (cardNetwork != other.cardNetwork) return false
        if (last4Digits != other.last4Digits) return false
        if (bankLogo != other.bankLogo) return false
        if (yaBankData != other.yaBankData) return false

        return true
    }

    /**
     * Folds each property into the running value as 31 times the previous result plus the
     * property's hash, with a null trustCardId or bankLogo counting as 0, so cards that pass
     * equals always get the same hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + (trustCardId?.hashCode() ?: 0)
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + allowedAuthMethods.hashCode()
        result = 31 * result + issuerBank.hashCode()
        result = 31 * result + cardNetwork.hashCode()
        result = 31 * result + last4Digits.hashCode()
        result = 31 * result + (bankLogo?.hashCode() ?: 0)
        result = 31 * result + yaBankData.hashCode()
        return result
    }

    override fun toString() =
        "UserCard(id=${id}, uid=${uid}, trustCardId=${trustCardId}, isEnabled=$isEnabled, " +
            "allowedAuthMethods=$allowedAuthMethods, issuerBank=$issuerBank, " +
            "cardNetwork=$cardNetwork, last4Digits=$last4Digits, bankLogo=$bankLogo, " +
            "yaBankData=$yaBankData" +
            ")"
}
