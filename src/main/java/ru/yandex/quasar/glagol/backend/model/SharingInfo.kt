/*
 * Holds one required owner_id, decoded as an Int, not a string.
 */
package ru.yandex.quasar.glagol.backend.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SharingInfo(
    @SerialName("owner_id") val ownerId: Int,
)
