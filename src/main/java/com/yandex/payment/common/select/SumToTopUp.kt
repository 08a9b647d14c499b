package com.yandex.payment.common.select

import java.math.BigDecimal

/** What is left to pay on top of the Plus card: the sum, and the sum as shown with its currency. */
data class SumToTopUp(val sum: BigDecimal, val formattedSum: String)
