package com.yandex.pay.core.network.models.cards

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * Идентификатор привязки карты
 */
@JvmInline
@Serializable
public value class CardBindingId(public val value: String)
