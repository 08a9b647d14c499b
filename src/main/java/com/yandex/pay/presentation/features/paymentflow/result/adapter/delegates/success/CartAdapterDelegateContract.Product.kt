package com.yandex.pay.presentation.features.paymentflow.result.adapter.delegates.success

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.core.finances.FinancialAmount

/**
 * price and quantity may be null, and equals treats two nulls as a match.
 */
class Product(
    val name: String,
    val currencyCode: CurrencyCode,
    val price: FinancialAmount?,
    val quantity: String?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Product) return false

        if (name != other.name) return false
        if (currencyCode != other.currencyCode) return false
        if (price != other.price) return false
        if (quantity != other.quantity) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + currencyCode.hashCode()
        // A null price and a null quantity each contribute 0; only price.amount, not the whole
        // price, enters the hash.
        result = 31 * result + (price?.amount?.hashCode() ?: 0)
        result = 31 * result + (quantity?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Product(name=$name, currencyCode=$currencyCode, price=$price, quantity=$quantity)"
    }
}
