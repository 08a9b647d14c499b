package com.yandex.iot.media.control.glagol

/**
 * The id of the playlist or album that a Glagol player plays from, typed apart from plain strings.
 */
@JvmInline
value class GlagolPlaylistEntity(
    val id: String
)
