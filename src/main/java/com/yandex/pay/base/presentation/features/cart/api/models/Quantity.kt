package com.yandex.pay.base.presentation.features.cart.api.models

/** How many of a cart item are bought, as the cart shows it. */
data class Quantity(val count: String)
