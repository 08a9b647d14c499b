/*
 * Serializable model of one stereo pair, listing the devices it groups.
 */
package ru.yandex.quasar.glagol.backend.model

import kotlinx.serialization.Serializable

@Serializable
data class StereoPair(
    val devices: List<StereoPairDevice>,
)
