/*
 * Phone string wrapper that serializes as the bare string, not an object.
 */
package com.yandex.pay.core.network.models.phone

import kotlinx.serialization.Serializable

@JvmInline
@Serializable
value class Phone(val value: String)
