/*
 * Wraps a contact's owner-service string in an inline value class, which kotlinx.serialization
 * encodes as the bare string.
 */
package com.yandex.pay.core.network.models.contacts

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

@Serializable
@OptIn(ExperimentalStdlibApi::class)
@JvmExposeBoxed // GetOwnerServiceUseCase (Java) builds it
@JvmInline
value class ContactOwnerService(
    val value: String
)
