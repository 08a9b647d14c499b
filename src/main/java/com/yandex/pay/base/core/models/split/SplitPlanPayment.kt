/*
 * Records one scheduled split payment as a status code, an amount and a date, with hashing and a
 * string form built around that code.
 */
package com.yandex.pay.base.core.models.split

import com.yandex.pay.core.finances.FinancialAmount
import java.util.Date

data class SplitPlanPayment(
    val status: Int,
    val amount: FinancialAmount,
    val datetime: Date
) {
    // The status code is 1-based; it is hashed by its zero-based index
    override fun hashCode(): Int {
        var result = status - 1
        result = 31 * result + amount.hashCode()
        return 31 * result + datetime.hashCode()
    }

    override fun toString(): String {
        // Codes 1 to 5 map to status names; any other code, such as 0, prints as null instead of
        // failing.
        val statusName = when (status) {
            1 -> "CANCELED"
            2 -> "COMING"
            3 -> "EXPECTED"
            4 -> "FAILED"
            5 -> "PAID"
            else -> "null"
        }
        return "SplitPlanPayment(status=$statusName, amount=$amount, datetime=$datetime)"
    }
}
