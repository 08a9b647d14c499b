/*
 * Identifies whose cashback is being computed: a merchant, an optional payment method, an order
 * total and its currency. Equality and hashing cover only those four constructor values.
 * selectedItemId is derived from the payment method when the object is built, and it is left out
 * of both.
 */
package com.yandex.pay.base.core.models.cashback

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.api.MerchantId
import com.yandex.pay.base.core.models.cards.UserPaymentMethod
import com.yandex.pay.core.finances.FinancialAmount

class CashbackOwner(
    val merchantId: MerchantId,
    val paymentMethod: UserPaymentMethod?,
    val total: FinancialAmount,
    val currencyCode: CurrencyCode
) {
    /**
     * Computed once at construction, and a null paymentMethod is passed to toCashbackBatchItemId
     * unchanged.
     */
    val selectedItemId: CashbackBatchItem.Id = toCashbackBatchItemId(paymentMethod)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CashbackOwner) return false

        if (merchantId != other.merchantId) return false
        if (paymentMethod != other.paymentMethod) return false
        if (total != other.total) return false
        if (currencyCode != other.currencyCode) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes merchantId.value and total.amount rather than the whole objects that equals
        // compares, so keep these in step with equals when changing either.
        var result = merchantId.value.hashCode()
        result = 31 * result + (paymentMethod?.hashCode() ?: 0)
        result = 31 * result + total.amount.hashCode()
        result = 31 * result + currencyCode.hashCode()
        return result
    }

    override fun toString(): String {
        return "CashbackOwner(" +
            "merchantId=$merchantId, " +
            "paymentMethod=$paymentMethod, " +
            "total=$total, " +
            "currencyCode=$currencyCode" +
            ")"
    }
}
