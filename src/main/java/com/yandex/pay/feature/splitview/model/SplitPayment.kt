package com.yandex.pay.feature.splitview.model

import com.yandex.pay.core.finances.FinancialAmount
import java.util.Date

/**
 * One payment in a split, with its status, amount, date, and whether it was increased.
 */
public data class SplitPayment(
    val status: SplitStatus,
    val amount: FinancialAmount,
    val datetime: Date,
    val isIncreased: Boolean
)
