/*
 * Pairs a split plan's loan amount with its fee amount.
 */
package com.yandex.pay.base.core.models.split

import com.yandex.pay.core.finances.FinancialAmount

data class SplitPlanAnnotation(
    val loan: FinancialAmount,
    val fee: FinancialAmount,
)
