package com.yandex.iot.media.control.music.data

import kotlinx.serialization.Serializable

/**
 * @property name имя ошибки
 * @property message сообщение об ошибке
 */
@Serializable
data class MusicError(val name: String, val message: String)
