package com.yandex.pay.base.presentation.features.cart.api.models

/** The merchant a cart belongs to, by its shown name. */
internal data class Merchant(val name: String)
