/*
 * Wraps a card id string; it serializes as the plain string, not an object.
 */
package com.yandex.pay.core.network.models.cards

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@JvmInline
@Serializable
public value class CardId(
    public val value: String,
)
