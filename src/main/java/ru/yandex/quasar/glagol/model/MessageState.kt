/*
 * Holds a device state snapshot nested inside a message.
 */
package ru.yandex.quasar.glagol.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only volume is required, and hdmiState is read from the "hdmi" key with an explicitly named
 * serializer.
 */
@Serializable
data class MessageState(
    val volume: Double,
    val timeSinceLastVoiceActivity: Long? = null,
    val aliceState: AliceState? = null,
    @SerialName(value = "hdmi")
    @Serializable(with = `HdmiState$$serializer`::class)
    val hdmiState: HdmiState? = null,
    val playerState: PlayerState? = null
)
