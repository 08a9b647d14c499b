package com.yandex.quasar.net.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Every field defaults to null, so an empty JSON object still decodes.
 */
@Serializable
internal data class LastErrorResponse(
    val status: String? = null,
    @SerialName("error_code") val errorCode: Int? = null,
    val data: String? = null
)

/** Reads the device's answers; keys this app doesn't know are skipped. */
internal val quasarJson = Json { ignoreUnknownKeys = true }
