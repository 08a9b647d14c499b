/*
 * Wraps the token string; it is serialized as the bare string value, without an enclosing object.
 */
package com.yandex.pay.core.network.models.cards

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@JvmInline
@Serializable
public value class PurchaseToken(
    public val value: String,
)
