/*
 * Holds a cashback spending cap for one period: the limit, the amount spent so far, and their
 * currency.
 */
package com.yandex.pay.base.core.models.cashback

import com.yandex.pay.base.api.CurrencyCode

data class CashbackLimits(
    val periodStart: String,
    val periodEnd: String,
    val spendingLimit: Double,
    val spent: Double,
    val currency: CurrencyCode
)
