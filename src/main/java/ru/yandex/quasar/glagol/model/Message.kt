/*
 * Holds one message decoded through kotlinx.serialization, pairing an identifier and send time
 * with optional device state, response and error details.
 */
package ru.yandex.quasar.glagol.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Fields without defaults, including the nullable state and supportedFeatures, must appear in the
 * input, and supportedFeatures is read from the "supported_features" key.
 */
@Serializable
data class Message(
    val id: String,
    val sentTime: Long,
    val state: MessageState?,
    val status: Status? = null,
    val requestId: String? = null,
    val extra: Map<String, String>,
    val vinsResponse: JsonObject? = null,
    val errorCode: String? = null,
    val errorText: String? = null,
    @SerialName(value = "supported_features")
    val supportedFeatures: List<String>?
)
