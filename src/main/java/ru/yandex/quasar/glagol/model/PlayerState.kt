/*
 * A serializable data class holding one snapshot of a player's state: what is loaded, its
 * playlist, which controls apply, and its position.
 */
package ru.yandex.quasar.glagol.model

import kotlinx.serialization.Serializable

/**
 * The first seven properties have no defaults, so callers must pass them, and by default
 * kotlinx.serialization requires them as keys even when their value is null. Every later property
 * falls back to false or null when it is missing.
 */
@Serializable
data class PlayerState(

    val id: String?,
    val playerType: String?,
    val type: String?,
    val playlistId: String?,
    val playlistType: String?,
    val playlistDescription: String?,
    val entityInfo: EntityInfo?,
    val hasNext: Boolean = false,
    val hasPrev: Boolean = false,
    val hasPause: Boolean = false,
    val progress: Double? = null,
    val duration: Double? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val hasPlay: Boolean = false,
    val extra: Map<String?, String?>? = null,
    val hasProgressBar: Boolean = false,
    val shouldShowPlayer: Boolean = false,
    val liveStreamText: String? = null,
    val playlistPuid: String? = null
)
