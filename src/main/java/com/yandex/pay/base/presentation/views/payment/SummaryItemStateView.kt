/*
 * Holds the immutable input for the order summary row, with DEFAULT_STATE as a loading starting
 * value that has no merchant, a zero sum and no discounts.
 */
package com.yandex.pay.base.presentation.views.payment

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.core.finances.FinancialAmount
import java.math.BigDecimal

internal enum class SummaryState {
    NORMAL,
    LOADING
}

/**
 * Discounts are keyed by a nullable Type, so a null selectedDiscountType can still match an entry
 * stored under the null key.
 */
internal data class SummaryItemStateView(
    val summaryState: SummaryState,
    val merchantName: String?,
    val currencyCode: CurrencyCode,
    val orderSum: FinancialAmount,
    val selectedDiscountType: Type?,
    val discountsMap: Map<Type?, Discount>,
    val isClickable: Boolean,
    val countProducts: Int,
) {
    enum class Type {
        SPLIT
    }

    /**
     * The summary view reads discount as a fraction: 0.15 is scaled to 15 and the badge gets 100 −
     * 15 = 85.
     */
    data class Discount(
        val discount: BigDecimal,
        val discountedOrderSum: FinancialAmount
    )

    companion object {
        val DEFAULT_STATE = SummaryItemStateView(
            summaryState = SummaryState.LOADING,
            merchantName = null,
            currencyCode = CurrencyCode.RUB,
            orderSum = FinancialAmount.ZERO,
            selectedDiscountType = null,
            discountsMap = mapOf(),
            isClickable = false,
            countProducts = 0
        )
    }
}
