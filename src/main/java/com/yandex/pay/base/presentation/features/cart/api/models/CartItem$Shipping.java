/*
 * An unnamed shipping cart entry that forwards every argument unchanged. The caller therefore
 * picks sortIndex and decides through defaultsMask whether quantity is kept.
 */
package com.yandex.pay.base.presentation.features.cart.api.models;

import com.yandex.pay.base.api.CurrencyCode;
import com.yandex.pay.core.finances.FinancialAmount;

public final class CartItem$Shipping extends CartItem {
    public CartItem$Shipping(FinancialAmount amount, CurrencyCode currencyCode, int sortIndex, Quantity quantity,
            int defaultsMask) {
        super(amount, currencyCode, sortIndex, quantity, defaultsMask);
    }
}
