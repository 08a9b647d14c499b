/*
 * Four colour values held as strings, serializable with kotlinx.serialization.
 */
package com.yandex.iot.media.control.music.data

import kotlinx.serialization.Serializable

@Serializable
data class MusicDerivedColors(
    val average: String,
    val waveText: String,
    val miniPlayer: String,
    val accent: String
)
