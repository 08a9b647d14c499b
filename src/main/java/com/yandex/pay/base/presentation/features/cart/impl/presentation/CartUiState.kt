/*
 * Holds the two states the cart screen renders: a loading placeholder sized by itemCount, or
 * loaded content whose nullable merchant falls back to a default title and whose nullable discount
 * hides its row.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.presentation.features.cart.api.models.CartItem
import com.yandex.pay.base.presentation.features.cart.api.models.Merchant
import com.yandex.pay.core.finances.FinancialAmount

internal sealed interface CartUiState {

    data class ShimmerContent(
        val itemCount: Int
    ) : CartUiState

    data class Content(
        val totalAmount: FinancialAmount,
        val orderList: List<CartItem>,
        val currencyCode: CurrencyCode,
        val merchantName: Merchant?,
        val splitDiscountSum: FinancialAmount?,
    ) : CartUiState
}
