package com.yandex.quasar.net.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an empty JSON object still decodes.
 */
@Serializable
internal data class LastErrorResponse(
    val status: String? = null,
    @SerialName("error_code") val errorCode: Int? = null,
    val data: String? = null
)
