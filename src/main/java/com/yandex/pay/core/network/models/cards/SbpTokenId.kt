package com.yandex.pay.core.network.models.cards

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * Идентификатор привязанного по СБП токена
 */
@JvmInline
@Serializable
public value class SbpTokenId(public val value: String)
