/*
 * Type-safe wrapper for a transaction id; kotlinx serialization encodes it as the plain string.
 */
package com.yandex.pay.core.network.models.transaction

import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@JvmInline
@Serializable
value class TransactionId(val value: String)
