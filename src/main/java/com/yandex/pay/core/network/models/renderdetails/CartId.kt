/*
 * Wraps a cart identifier string in an inline type, serialized as the bare string.
 */
package com.yandex.pay.core.network.models.renderdetails

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class CartId(val value: String)
