/*
 * Typed wrapper around a contact identifier string that serializes as the bare string.
 */
package com.yandex.pay.core.network.models.contacts

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class ContactId(
    val value: String
)
