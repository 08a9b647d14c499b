package ru.yandex.quasar.glagol.conversation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Запрос на воспроизведение музыки.
 */
@Serializable
@SerialName("playMusic")
public class PlayMusicCommand : Command()
