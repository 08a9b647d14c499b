/*
 * Generic response envelope: a body of type T plus a numeric code and a status string.
 */
package com.yandex.pay.core.network.models

import kotlinx.serialization.Serializable

@Serializable
internal data class Payload<T>(
    val data: T,
    val code: Int,
    val status: String
)
