/*
 * Carries the cashback figures for a payment as unparsed strings, together with optional limits
 * and the user's Plus subscription info. equals compares all eight properties, while hashCode and
 * toString also account for a fixed CARD payment method type that no property holds.
 */
package com.yandex.pay.base.core.models.cashback

public class Cashback(
    public val amount: String,
    public val category: String,
    public val cashbackLimits: CashbackLimits?,
    public val yaBankAmount: String,
    public val totalCashbackAmount: String,
    public val sbpCategory: String,
    public val sbpTotalAmount: String,
    public val isPlusUser: PlusUserSubscribeInfo,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Cashback) return false

        // Amounts compare as strings, so the same sum written differently counts as a different
        // value.
        if (amount != other.amount) return false
        if (category != other.category) return false
        if (cashbackLimits != other.cashbackLimits) return false
        if (yaBankAmount != other.yaBankAmount) return false
        if (totalCashbackAmount != other.totalCashbackAmount) return false
        if (sbpCategory != other.sbpCategory) return false
        if (sbpTotalAmount != other.sbpTotalAmount) return false
        if (isPlusUser != other.isPlusUser) return false

        return true
    }

    /**
     * Mixes the eight properties with the usual 31 multiplier, a null cashbackLimits counting as
     * 0. The extra step for the fixed type multiplies once more by an odd number, which does not
     * change which values collide, so equal objects still hash alike.
     */
    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + (cashbackLimits?.hashCode() ?: 0)
        result = 31 * result + yaBankAmount.hashCode()
        result = 31 * result + totalCashbackAmount.hashCode()
        result = 31 * result + sbpCategory.hashCode()
        result = 31 * result + sbpTotalAmount.hashCode()
        result = 31 * result + isPlusUser.hashCode()
        // Slot of the constant CARD payment method type, whose position adds 0.
        result = 31 * result
        return result
    }

    /**
     * Prints typePaymentMethod=CARD as a constant after the real properties, the same for every
     * instance.
     */
    override fun toString(): String {
        return "Cashback(amount=$amount" +
            ", category=$category" +
            ", cashbackLimits=$cashbackLimits" +
            ", yaBankAmount=$yaBankAmount" +
            ", totalCashbackAmount=$totalCashbackAmount" +
            ", sbpCategory=$sbpCategory" +
            ", sbpTotalAmount=$sbpTotalAmount" +
            ", isPlusUser=$isPlusUser" +
            ", typePaymentMethod=CARD" +
            ")"
    }
}
