/*
 * Holds a cart's total amount and an optional display label for JSON serialization.
 */
package com.yandex.pay.core.network.models

import com.yandex.pay.core.finances.FinancialAmount
import kotlinx.serialization.Serializable

/**
 * Decoding needs only amount; label falls back to null when absent.
 */
@Serializable
internal data class CartTotalDto(
    val amount: FinancialAmount,
    val label: String? = null
)
