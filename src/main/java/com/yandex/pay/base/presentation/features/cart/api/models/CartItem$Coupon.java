/*
 * A named coupon cart entry fixed at sortIndex 1. Its mask of 24 has the 8 bit set, so its
 * quantity is always null.
 */
package com.yandex.pay.base.presentation.features.cart.api.models;

import com.yandex.pay.base.api.CurrencyCode;
import com.yandex.pay.core.finances.FinancialAmount;

public final class CartItem$Coupon extends CartItem {
    public final String name;

    public CartItem$Coupon(String name, FinancialAmount amount, CurrencyCode currencyCode) {
        super(amount, currencyCode, 1, null, 24);
        this.name = name;
    }
}
