package com.yandex.alice.voice.ui

import com.yandex.alice.voice.ui.artists.ArtistHolder
import com.yandex.alice.voice.ui.artists.CircleArtistHolder
import com.yandex.alice.voice.ui.artists.MicrophoneArtistHolder

/**
 * Looks up an artist holder: kind 0 - the first circle holder, kind 1 - the last circle holder,
 * any other kind - the first microphone holder.
 */
class ArtistHolderFinder(
    private val formatter: NewSoundingVoiceInputAnimationHelper,
    private val kind: Int
) : () -> ArtistHolder {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): ArtistHolder {
        // Unchecked cast: the element types are only tested by the `is` checks below.
        val artistHolders = formatter.artistHolders
        // first and last throw NoSuchElementException when no holder of the wanted type exists.
        return when (kind) {
            0 -> artistHolders.first { it is CircleArtistHolder }
            1 -> artistHolders.last { it is CircleArtistHolder }
            else -> artistHolders.first { it is MicrophoneArtistHolder }
        }
    }
}
