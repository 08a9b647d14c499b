/*
 * A named cart entry at sortIndex 0 that keeps the quantity passed in, because its mask of 16
 * leaves the 8 bit clear (16 & 8 = 0).
 */
package com.yandex.pay.base.presentation.features.cart.api.models;

import com.yandex.pay.base.api.CurrencyCode;
import com.yandex.pay.core.finances.FinancialAmount;

public final class CartItem$Item extends CartItem {
    public final String name;

    public CartItem$Item(String name, FinancialAmount amount, CurrencyCode currencyCode, Quantity quantity) {
        super(amount, currencyCode, 0, quantity, 16);
        this.name = name;
    }
}
