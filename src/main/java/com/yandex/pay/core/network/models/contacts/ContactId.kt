package com.yandex.pay.core.network.models.contacts

import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * Serialized as a bare JSON string, not an object, because it is an inline value class.
 */
@Serializable
@OptIn(ExperimentalStdlibApi::class)
@JvmExposeBoxed // Java readers build and read it (the settings and contact-state lambdas)
@JvmInline
value class ContactId(
    val value: String
)
