/*
 * Serializable model of one stereo pair member: its device id and role.
 */
package ru.yandex.quasar.glagol.backend.model

import kotlinx.serialization.Serializable

@Serializable
data class StereoPairDevice(
    val id: String,
    val role: StereoPairRole,
)
