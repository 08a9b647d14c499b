package com.yandex.pay.core.network.models.cards

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * Идентификатор карты в Trust
 */
@JvmInline
@Serializable
public value class TrustCardId(public val value: String)
