/*
 * Keeps operation ids apart from other strings, yet serializes them as the bare string.
 */
package com.yandex.pay.core.network.models.operation

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
@JvmInline
value class OperationId(
    val value: String,
)
