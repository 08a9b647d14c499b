/*
 * A named discount cart entry fixed at sortIndex 2. Its mask of 24 has the 8 bit set, so its
 * quantity is always null.
 */
package com.yandex.pay.base.presentation.features.cart.api.models;

import com.yandex.pay.base.api.CurrencyCode;
import com.yandex.pay.core.finances.FinancialAmount;

public final class CartItem$Discount extends CartItem {
    public final String name;

    public CartItem$Discount(String name, FinancialAmount amount, CurrencyCode currencyCode) {
        super(amount, currencyCode, 2, null, 24);
        this.name = name;
    }
}
