package com.yandex.pay.base.core.models.discounts

import com.yandex.pay.base.core.models.order.DiscountSlug
import com.yandex.pay.core.finances.FinancialAmount

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Describes available discounts of an order.
 *
 * @property maxDiscountRate Describes max discount rate, working for an user at this moment
 * @property discountMethods Describes discount methods available for an user
 * */
data class Discounts(
    val maxDiscountRate: MaxDiscountRate,
    val discountMethods: DiscountMethods,
) {

    /** @see Discounts */
    data class MaxDiscountRate(
        val value: String,
    )

    /**
     * Describes discount methods available for an user
     *
     * @property splitDiscount The information about discount method, can be absent
     * */
    data class DiscountMethods(
        val splitDiscount: DiscountMethod?,
    )

    /**
     * Describes some discount method
     *
     * @property slug The slug of the discount
     * @property rate Percentage of discount expressed as decimal (10% equals to 0.1)
     * @property cartItem More information about discount
     * */
    data class DiscountMethod(
        val slug: DiscountSlug,
        val rate: String,
        val cartItem: DiscountCartItem,
    ) {
        /**
         * Parse rate to retrieve discount for user.
         *
         * @return A [BigDecimal] representing discount value in percents
         */
        fun extractDiscount(): BigDecimal {
            // An unparseable rate counts as 0 rather than failing, so the result is then 0.
            val discount = try {
                BigDecimal(rate)
            } catch (e: NumberFormatException) {
                BigDecimal.ZERO
            }.multiply(BigDecimal(100))
            // The fractional part of the percentage. Zero means a whole percent, such as 10.00.
            val remainder = discount.remainder(BigDecimal.ONE)
            return when {
                // A fractional percent rounds up to one decimal: "0.1234" gives 12.34, then 12.4.
                // A whole one drops its trailing zeros: "0.1" gives 10.0, then 10.
                remainder > BigDecimal.ZERO -> discount.setScale(1, RoundingMode.UP)
                else -> discount.setScale(0)
            }
        }
    }

    /**
     * Describes information about discount method
     *
     * @property amount Amount of [DiscountMethod]
     * @property description Human-readable description of [DiscountMethod]
     * */
    data class DiscountCartItem(
        val amount: DiscountAmount,
        val description: String,
    )

    /** @see DiscountCartItem */
    data class DiscountAmount(
        val raw: FinancialAmount,
    )
}
