/*
 * Gives an external identifier string its own inline type, serialized as plain string.
 */
package com.yandex.pay.core.network.models.renderdetails

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class ExternalId(val value: String)
