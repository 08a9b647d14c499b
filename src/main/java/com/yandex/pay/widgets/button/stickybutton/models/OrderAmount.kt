package com.yandex.pay.widgets.button.stickybutton.models

import com.yandex.pay.core.finances.FinancialAmount

/**
 * Amount of an order together with its currency
 * @param amount - numerical value representing the amount
 * @param currencyCode - currency code (e.g. "RUB")
 */
class OrderAmount(
    val amount: FinancialAmount,
    val currencyCode: String
) {

    /**
     * Equal only when both value and currency code match, so 100 RUB and 100 USD differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderAmount) return false

        if (this.amount != other.amount) return false
        if (this.currencyCode != other.currencyCode) return false

        return true
    }

    override fun hashCode(): Int {
        return 31 * amount.amount.hashCode() + currencyCode.hashCode()
    }

    override fun toString(): String {
        // The currency is printed inside a CurrencyCode(code=...) label.
        return "OrderAmount(amount=$amount, currencyCode=CurrencyCode(code=$currencyCode))"
    }
}
