/*
 * Plain serializable value pairing two strings, an id and a type.
 */
package ru.yandex.quasar.glagol.model

import kotlinx.serialization.Serializable

/**
 * Serialized field names follow the property names by default.
 */
@Serializable
data class Neighbor(
    val id: String,
    val type: String
)
