/*
 * Holds one cart's merchant, total amount, currency and line items, plus a split discount that may
 * be null.
 */
package com.yandex.pay.base.presentation.features.cart.api.models

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.core.finances.FinancialAmount

internal data class CartInfo(
    val merchant: Merchant,
    val amount: FinancialAmount,
    val currencyCode: CurrencyCode,
    val items: List<CartItem>,
    val splitDiscount: Discount?
)
