/*
 * Wraps a checkout order id string; as a serializable value class it serializes as the bare
 * string.
 */
package com.yandex.pay.core.network.models.order

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class CheckoutOrderId(val value: String)
