/*
 * Models a track and its albums as serializable data decoded together.
 */
package com.yandex.iot.media.control.music.data

import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be absent from input; others, such as durationMs or albums, must be
 * present or decoding fails.
 */
@Serializable
data class MusicTrackInfo(
    val id: String,
    val realId: String,
    val title: String,
    val available: Boolean,
    val availableForPremiumUsers: Boolean = false,
    val availableFullWithoutPermission: Boolean = false,
    val durationMs: Long,
    val coverUri: String? = null,
    val derivedColors: MusicDerivedColors? = null,
    val ogImage: String? = null,
    val albums: List<Album>,
) {

    /**
     * Here only year and genre may be absent.
     */
    @Serializable
    data class Album(
        val id: Int,
        val title: String,
        val metaType: String,
        val year: Int? = null,
        val coverUri: String,
        val ogImage: String,
        val genre: String? = null,
        val trackCount: Int,
        val likesCount: Int,
        val available: Boolean,
    )
}
