/*
 * Introduction-sound options, an auth code and a volume, for kotlinx serialization.
 */
package com.yandex.iot.quasar.domain.js.dto

import kotlinx.serialization.Serializable

@Serializable
data class IntroductionSoundOptions(
    val authCode: String,
    val volume: Float,
)
