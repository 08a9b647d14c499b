/*
 * Defines the row models for a cart list: a wrapped cart item and a shimmer placeholder.
 */
package com.yandex.pay.base.presentation.features.cart.impl.presentation.adapter

import com.yandex.pay.base.presentation.features.cart.api.models.CartItem

internal class CartItemAdapterContract {

    data class Item(
        val item: CartItem,
    )

    object ShimmerItem
}
