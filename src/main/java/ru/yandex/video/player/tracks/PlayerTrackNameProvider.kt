package ru.yandex.video.player.tracks

import ru.yandex.video.player.impl.tracks.ExoPlayerTrack

/** Display names of a player's tracks: the adaptive choice, the disabled choice and any other format. */
interface PlayerTrackNameProvider {
    val adaptiveTrackName: String

    val disabledTrackName: String

    fun getOtherTrackName(exoTrackFormat: ExoPlayerTrack.ExoTrackFormat): String
}
