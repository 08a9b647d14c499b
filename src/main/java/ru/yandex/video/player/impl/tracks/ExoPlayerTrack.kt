package ru.yandex.video.player.impl.tracks

import ru.yandex.video.player.tracks.Track

/**
 * The player's own track over ExoPlayer, as PlayerObserver.onTracksChanged reports it. Its variants
 * and selection come from the player delegate, which is in no file, so only the format it reports
 * to observers and name providers is written here.
 */
class ExoPlayerTrack : Track {

    /** A track's format: frame size and bitrate (video), language and label (audio, subtitles). */
    data class ExoTrackFormat(
        @JvmField val width: Int,
        @JvmField val height: Int,
        @JvmField val bitrate: Int,
        @JvmField val language: String?,
        @JvmField val label: String?,
    )
}
