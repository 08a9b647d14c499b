/*
 * Serializable entity description in which every field defaults to null, so input with missing
 * keys still decodes, leaving those fields null.
 */
package ru.yandex.quasar.glagol.model

import kotlinx.serialization.Serializable

import ru.yandex.quasar.glagol.conversation.RepeatMode

@Serializable
data class EntityInfo(
    val id: String? = null,
    val type: String? = null,
    val description: String? = null,
    val shuffled: Boolean? = null,
    val repeatMode: RepeatMode? = null,
    val next: Neighbor? = null,
    val prev: Neighbor? = null
)
