/*
 * Serializable model of a user's music library: an optional library with a revision number and
 * tracks, each holding an optional album id.
 */
package com.yandex.iot.media.control.music.data

import kotlinx.serialization.Serializable

/**
 * The null default lets decoding succeed when the library field is absent.
 */
@Serializable
data class MusicUserLibrary(
    val library: Library? = null
) : MusicUserLibraryResponse {
    @Serializable
    data class Library(
        val revision: Int,
        val tracks: List<Track>
    ) {
        @Serializable
        data class Track(
            val id: String,
            val albumId: String? = null
        )
    }
}
