package com.yandex.pay.core.network.models

import com.yandex.pay.core.finances.FinancialAmount
import kotlinx.serialization.Serializable

/**
 * A cart coupon as the backend sends it; only value is required.
 */
@Serializable
internal data class CouponDto(
    val value: FinancialAmount,
    val status: String? = null,
    val description: String? = null,
)
