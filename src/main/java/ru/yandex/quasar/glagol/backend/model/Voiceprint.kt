/*
 * Holds two optional strings; any field absent when decoding defaults to null.
 */
package ru.yandex.quasar.glagol.backend.model

import kotlinx.serialization.Serializable

@Serializable
public data class Voiceprint(
    val status: String? = null,
    val method: String? = null,
)
