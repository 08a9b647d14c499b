package ru.yandex.quasar.glagol.conversation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Запрос на воспроизведение Радио.
 */
@Serializable
@SerialName("playRadio")
public data class PlayRadioCommand(
    @SerialName("id") public val radioId: String,
) : Command()
