/*
 * Base type for cart entries, holding an amount, a currency, a sortIndex and an optional quantity,
 * all fixed at construction.
 */
package com.yandex.pay.base.presentation.features.cart.api.models;

import com.yandex.pay.base.api.CurrencyCode;
import com.yandex.pay.core.finances.FinancialAmount;

public abstract class CartItem {
    public final FinancialAmount amount;
    public final CurrencyCode currencyCode;
    public final int sortIndex;
    public final Quantity quantity;

    // Bit 8 of defaultsMask makes quantity default to null.
    public CartItem(
            FinancialAmount amount,
            CurrencyCode currencyCode,
            int sortIndex,
            Quantity quantity,
            int defaultsMask
    ) {
        // Only the 8 bit of the mask is tested, and other bits have no effect. For example, 24 & 8
        // = 8 drops the quantity, while 16 & 8 = 0 keeps it.
        Quantity actualQuantity = (defaultsMask & 8) != 0 ? null : quantity;
        this.amount = amount;
        this.currencyCode = currencyCode;
        this.sortIndex = sortIndex;
        this.quantity = actualQuantity;
    }
}
