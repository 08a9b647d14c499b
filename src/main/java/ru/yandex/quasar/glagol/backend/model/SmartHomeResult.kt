package ru.yandex.quasar.glagol.backend.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** SmartHome response with its devices and stereo pairs. */
@Serializable
data class SmartHomeResult(
    val status: String,
    @SerialName("code")
    val errorCode: String? = null,
    @SerialName("request_id")
    val requestId: String,
    val devices: List<SmartDevice>,
    val stereopairs: List<StereoPair> = emptyList(),
)
