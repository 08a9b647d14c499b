package com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.core.finances.FinancialAmount
import com.yandex.yazeka.R

class Discount(
    val currencyCode: CurrencyCode,
    val discount: FinancialAmount,
) {

    /**
     * Every instance carries the same string resource, so equals ignores it and hashCode adds only
     * a constant.
     */
    val labelRes: Int = R.string.ypay_payment_result_discount_label
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Discount) return false
        if (currencyCode != other.currencyCode) return false
        if (discount != other.discount) return false
        return true
    }

    override fun hashCode(): Int {
        // Seeded with the fixed labelRes, then currencyCode and discount.amount, combined with the
        // usual multiplier 31.
        var result = labelRes.hashCode()
        result = 31 * result + currencyCode.hashCode()
        result = 31 * result + discount.amount.hashCode()
        return result
    }

    override fun toString(): String {
        return "Discount(labelRes=$labelRes, currencyCode=$currencyCode, discount=$discount)"
    }
}
