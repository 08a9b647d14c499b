/*
 * Pairs a currency code with a cart and gives the pair value semantics, so two instances are
 * equal, and hash alike, when both fields are equal.
 */
package com.yandex.pay.base.core.models.paymentsheet

import com.yandex.pay.base.api.CurrencyCode
import com.yandex.pay.base.core.models.renderdetails.Cart

public class CartDetails(
    public val currencyCode: CurrencyCode,
    public val cart: Cart
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartDetails) return false

        if (currencyCode != other.currencyCode) return false
        if (cart != other.cart) return false

        return true
    }

    override fun hashCode(): Int {
        var result = currencyCode.hashCode()
        // The currency hash is multiplied by 31 before the cart hash is added, so the result
        // depends on both fields and on their order.
        result = 31 * result + cart.hashCode()
        return result
    }

    override fun toString(): String {
        return "CartDetails(currencyCode=$currencyCode, cart=$cart)"
    }
}
