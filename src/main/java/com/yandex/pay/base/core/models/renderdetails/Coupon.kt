/*
 * Cart coupon: required value amount, optional status and description.
 */
package com.yandex.pay.base.core.models.renderdetails

import com.yandex.pay.core.finances.FinancialAmount

data class Coupon(
    val value: FinancialAmount,
    val status: String?,
    val description: String?
)
